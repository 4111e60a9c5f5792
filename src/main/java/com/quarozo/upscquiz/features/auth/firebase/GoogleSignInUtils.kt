/*
 * Builds a GoogleSignInClient for a given context, starting from the default sign-in options and
 * also asking for an ID token, basic profile and email.
 */
package com.quarozo.upscquiz.features.auth.firebase

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object GoogleSignInUtils {

    fun initSignIn(context: Context): GoogleSignInClient {
        // DEFAULT_SIGN_IN is the base, and each builder call adds to what sign-in returns.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestProfile()
            .requestEmail()
            .build()
        // Nothing is cached, so every call rebuilds the options and asks for a client again.
        return GoogleSignIn.getClient(context, options)
    }
}
