/*
 * Pairs an informational string with the User record; SignupResponse carries it as its data field.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class SignupData(
    val info: String,
    val user: User
)
