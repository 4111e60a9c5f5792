/*
 * Exposes user identity, quiz statistics and quiz choices as Kotpref-backed properties on one
 * SharedPreferences file named by PreferenceKeys. Each property reads and writes its own key, and
 * returns its declared default when nothing is stored. Listeners can be attached to observe
 * changes to that file.
 */
package com.quarozo.upscquiz.data.sharedPreferences

import android.content.SharedPreferences
import com.chibatching.kotpref.KotprefModel

object AppSharedPreference : KotprefModel() {

    override val kotprefName: String = PreferenceKeys.KOT_PREF_NAME
    /**
     * SharedPreferences holds listeners only weakly, so callers must keep their own reference to a
     * listener until they unregister it.
     */
    fun registerOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(listenerPrefValueChange)
    }

    fun unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener?) {
        if (listenerPrefValueChange != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange)
        }
    }
    var IS_USER_AUTHENTICATED by booleanPref(false, key = PreferenceKeys.IS_USER_AUTHENTICATED)
    var USERNAME by stringPref("", key = PreferenceKeys.USERNAME)
    var USER_EMAIL by stringPref("", key = PreferenceKeys.USER_EMAIL)
    var USER_ID by stringPref("", key = PreferenceKeys.USER_ID)
    var USER_FULLNAME by stringPref("", key = PreferenceKeys.USER_FULLNAME)
    var USER_CREATIONTIME by stringPref("", key = PreferenceKeys.USER_CREATIONTIME)
    /**
     * These counters start at zero and are stored as Int. This code does not link the streak
     * counters to the attempt totals, so callers must keep them consistent.
     */
    var TOTAL_ATTEMPTS by intPref(0, key = PreferenceKeys.TOTAL_ATTEMPTS)
    var CORRECT_ATTEMPT by intPref(0, key = PreferenceKeys.CORRECT_ATTEMPTS)
    var INCORRECT_ATTEMPTS by intPref(0, key = PreferenceKeys.INCORRECT_ATTEMPTS)
    var MAX_STREAK by intPref(0, key = PreferenceKeys.MAX_STREAK)
    var CURRENT_STREAK by intPref(0, key = PreferenceKeys.CURRENT_STREAK)
    var CHOOSEN_CATEGORY by stringPref("", key = PreferenceKeys.CHOOSEN_CATEGORY)
    var CHOOSEN_MODE by stringPref("", key = PreferenceKeys.CHOOSEN_MODE)
    var QUESTIONS_SLIDER_COUNT by intPref(0, key = PreferenceKeys.QUESTIONS_SLIDER_COUNT)
}
