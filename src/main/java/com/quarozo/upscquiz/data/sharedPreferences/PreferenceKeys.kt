/*
 * Centralises the SharedPreferences file name and the key strings that AppSharedPreference uses.
 */
package com.quarozo.upscquiz.data.sharedPreferences

/**
 * Renaming any value here orphans the data saved under the old string, so the matching property
 * falls back to its default.
 */
object PreferenceKeys {

    // Base name for the Kotpref file
    const val KOT_PREF_NAME = "io.upscshort"

    // Individual preference keys
    const val IS_USER_AUTHENTICATED = "is_user_authenticated"
    const val USERNAME = "username"
    const val USER_EMAIL = "user_email"
    const val USER_ID = "user_id"
    const val USER_FULLNAME = "user_fullname"
    const val USER_CREATIONTIME = "user_creationtime"
    const val TOTAL_ATTEMPTS = "total_attempts"
    /**
     * Backs the CORRECT_ATTEMPT property.
     */
    const val CORRECT_ATTEMPTS = "correct_attempts"
    const val INCORRECT_ATTEMPTS = "incorrect_attempts"
    const val MAX_STREAK = "max_streak"
    const val CURRENT_STREAK = "current_streak"
    const val CHOOSEN_CATEGORY = "choosen_category"
    const val CHOOSEN_MODE = "choosen_mode"
    const val QUESTIONS_SLIDER_COUNT = "questions_slider_count"

}
