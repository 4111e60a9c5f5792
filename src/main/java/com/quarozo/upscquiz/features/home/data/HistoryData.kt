/*
 * Holds one date string paired with its list of events.
 */
package com.quarozo.upscquiz.features.home.data

data class HistoryData(
    val date: String,
    val events: List<Event>,
)
