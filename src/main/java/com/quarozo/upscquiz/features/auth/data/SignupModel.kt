/*
 * Holds the email, password and code that are submitted for signing up.
 */
package com.quarozo.upscquiz.features.auth.data

data class SignupModel(
        val email: String,
        val password: String,
        val code: String
)
