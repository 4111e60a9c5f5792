package com.quarozo.upscquiz.features.auth.data

data class SendOTPModel (
    val email:String,
    val type:String // type is used to provide the purpose of sending the otp
)
