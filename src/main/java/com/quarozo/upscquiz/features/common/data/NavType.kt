package com.quarozo.upscquiz.features.common.data

/**
 * The items of T3BottomNavigation: home, the learning list (compass) and the profile.
 */
enum class NavType {
    HOME, COMPASS, PROFILE
}
