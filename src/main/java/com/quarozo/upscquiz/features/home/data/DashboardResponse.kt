/*
 * Pairs a status code and message with the dashboard payload.
 */
package com.quarozo.upscquiz.features.home.data

data class DashboardResponse(
    val status: Int,
    val message: String,
    val data: DashboardData
)
