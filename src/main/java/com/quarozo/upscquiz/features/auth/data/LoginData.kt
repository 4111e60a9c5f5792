/*
 * Pairs an info string with a LoginUser record, nested as the data field of LoginResponse.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class LoginData(
    val info : String,
    val user : LoginUser
)
