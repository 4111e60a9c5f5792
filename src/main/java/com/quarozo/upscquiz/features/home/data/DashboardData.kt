package com.quarozo.upscquiz.features.home.data

/**
 * Carries only the daily fact, and dailyFact is declared non-null.
 */
data class DashboardData(
    val dailyFact: DailyFactData
)
