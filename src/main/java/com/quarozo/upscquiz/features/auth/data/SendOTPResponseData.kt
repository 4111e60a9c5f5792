/*
 * Holds one non-null info string, nested as the data field of SendOTPResponse.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class SendOTPResponseData (
    val info:String
)
