/*
 * Pairs an integer status and message with a non-null ForgotPasswordResponseData payload.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class ForgotPasswordResponse (
    val status: Int,
    val message:String,
    val data: ForgotPasswordResponseData
)
