/*
 * Pairs a status code and message with a GetYearsResponseLearningModeData payload.
 */
package com.quarozo.upscquiz.features.home.data

data class GetYearsResponseLearningMode(
    val status: Int,
    val message: String,
    val data: GetYearsResponseLearningModeData
)
