/*
 * Pairs a status code and message with a LearningModelResponseData payload.
 */
package com.quarozo.upscquiz.features.home.data

data class LearningModelResponse(
    val status: Int,
    val message: String,
    val data: LearningModelResponseData
)
