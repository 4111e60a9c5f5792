/*
 * Wraps an integer status and message around a non-null SendOTPResponseData payload.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class SendOTPResponse (
    val status : Int,
    val message : String,
    val data : SendOTPResponseData
)
