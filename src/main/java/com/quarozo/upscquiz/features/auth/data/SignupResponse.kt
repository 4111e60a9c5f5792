/*
 * Wraps a sign-up reply: an integer status and message, with SignupData holding the created user.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class SignupResponse(
    val status: Int,
    val message: String,
    val data: SignupData
)
