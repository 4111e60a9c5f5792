/*
 * Holds a status code, a message and a GetYearsResponseData payload.
 */
package com.quarozo.upscquiz.features.home.data

data class GetYearsResponse(
    val status: Int,
    val message: String,
    val data: GetYearsResponseData
)
