/*
 * Holds a single fact text together with an integer year.
 */
package com.quarozo.upscquiz.features.home.data

data class DailyFactData(
    val fact: String,
    val year: Int,
)
