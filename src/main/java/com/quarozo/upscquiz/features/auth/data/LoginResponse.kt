/*
 * Wraps an integer status and message around a non-null LoginData payload.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class LoginResponse(
    val status : Int,
    val message : String,
    val data : LoginData
)
