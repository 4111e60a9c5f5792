// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), a sign-in service that no
// registry here serves and that is not rebuilt. The client's sign-in intent is answered, as the
// device's account picker would, by whoever runs the app (a test or the start command): a result
// intent carrying EXTRA_EMAIL (and EXTRA_DISPLAY_NAME) is the chosen account, one without it a
// cancelled pick. Each chosen account gets an ID token that FirebaseAuth's stand-in accepts.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.util.UUID

class GoogleSignInAccount(val email: String?, val displayName: String?, val idToken: String?)

class GoogleSignInOptions private constructor() {

    class Builder(@Suppress("UNUSED_PARAMETER") options: GoogleSignInOptions) {
        fun requestIdToken(@Suppress("UNUSED_PARAMETER") serverClientId: String): Builder = this
        fun requestProfile(): Builder = this
        fun requestEmail(): Builder = this
        fun build(): GoogleSignInOptions = GoogleSignInOptions()
    }

    companion object {
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
}

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val EXTRA_EMAIL = "email"
    const val EXTRA_DISPLAY_NAME = "displayName"
    private const val SIGN_IN_CANCELLED = 12501

    /** ID tokens handed out so far, with the account each was issued to. */
    private val issued = mutableMapOf<String, GoogleSignInAccount>()

    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient()

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL) ?: return Task.forException(ApiException(SIGN_IN_CANCELLED))
        val token = UUID.randomUUID().toString()
        val account = GoogleSignInAccount(email, data.getStringExtra(EXTRA_DISPLAY_NAME), token)
        synchronized(issued) { issued[token] = account }
        return Task.forResult(account)
    }

    /** The account an ID token was issued to, or null for a token this sign-in never issued. */
    fun accountForToken(idToken: String?): GoogleSignInAccount? = synchronized(issued) { issued[idToken] }
}
