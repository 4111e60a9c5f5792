package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

/**
 * Request shape for sending an OTP; matches SendOTPModel field for field.
 */
@Keep
data class SendOTPRequest (
    val email:String,
    val type:String // type is used to provide the purpose of sending the otp
)
