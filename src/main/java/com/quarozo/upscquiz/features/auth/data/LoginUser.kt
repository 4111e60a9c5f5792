/*
 * Holds one user as read-only fields: string ids, integer counters and points, Long createdAt and
 * lastActive values, and email, username, password and authToken strings.
 */
package com.quarozo.upscquiz.features.auth.data

import com.google.errorprone.annotations.Keep

@Keep
data class LoginUser(
    val _id : String,
    val uid : String,
    val __v : Int,
    val attemptCount : Int,
    val correctCount : Int,
    val createdAt : Long,
    val email : String,
    val lastActive : Long,
    val password : String,
    val points : Int,
    val username : String,
    val authToken : String
)
