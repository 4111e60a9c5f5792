/*
 * Holds one non-null info string, nested as the data field of ForgotPasswordResponse.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class ForgotPasswordResponseData(
    val info:String
)
