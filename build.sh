#!/usr/bin/env bash
# One command from a clean checkout: Debian's aapt, framework-res and unzip (once), then Maven.
#   ./build.sh                                   build and run all tests
#   ./build.sh -Dtest=RunApp -Dclick="Play"      start the app (see README)
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
exec mvn -B -ntp test "$@"
