package com.quarozo.upscquiz.features.auth.data

/**
 * Values sent to log in: email and password.
 */
data class LoginModel(
        val email: String,
        val password: String
)
