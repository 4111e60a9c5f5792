/*
 * Pairs a status code and message with a list of personality questions.
 */
package com.quarozo.upscquiz.features.home.data

data class GetPersonalityResponse(
    val status: Int,
    val message: String,
    val data: GetPersonalityResponseData
)
