/*
 * Models an error body: a numeric status, a message and ErrorData details.
 */
package com.quarozo.upscquiz.data.retrofit

import com.google.errorprone.annotations.Keep

@Keep
data class ErrorResponse(
    val status: Int,
    val message: String,
    val data: ErrorData

)
