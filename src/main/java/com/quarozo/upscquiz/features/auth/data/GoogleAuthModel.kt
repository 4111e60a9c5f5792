/*
 * Holds an email and uid pair, both non-null strings that cannot be reassigned.
 */
package com.quarozo.upscquiz.features.auth.data

data class GoogleAuthModel(
    val email:String,
    val uid:String
)
