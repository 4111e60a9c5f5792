/*
 * Holds the info string nested inside an API error body's data field.
 */
package com.quarozo.upscquiz.data.retrofit

import com.google.errorprone.annotations.Keep

@Keep
data class ErrorData(
    val info: String
)
