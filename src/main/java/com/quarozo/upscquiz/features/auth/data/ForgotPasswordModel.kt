package com.quarozo.upscquiz.features.auth.data

/**
 * Value sent to ask for a password reset: the email.
 */
data class ForgotPasswordModel(
        val email: String
)
