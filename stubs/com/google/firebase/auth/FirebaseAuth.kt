// Stand-in for Firebase Authentication (com.google.firebase.auth), a sign-in service that no
// registry here serves and that is not rebuilt. It signs in a Google credential whose ID token the
// Google Sign-In stand-in issued, keeps one user per email (uid and creation time fixed at the
// first sign-in), and fails any other token.
package com.google.firebase.auth

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import java.util.UUID

class AuthCredential internal constructor(val idToken: String?)

object GoogleAuthProvider {
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

class FirebaseUserMetadata(val creationTimestamp: Long)

class FirebaseUser(val uid: String, val email: String?, val displayName: String?, val metadata: FirebaseUserMetadata?)

class AuthResult(val user: FirebaseUser)

class FirebaseAuth private constructor() {
    private val users = mutableMapOf<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = GoogleSignIn.accountForToken(credential.idToken)
            ?: return Task.forException(IllegalArgumentException("The supplied auth credential is malformed or has expired."))
        val email = account.email.orEmpty()
        val user = synchronized(users) {
            users.getOrPut(email) {
                FirebaseUser(UUID.randomUUID().toString(), email, account.displayName, FirebaseUserMetadata(System.currentTimeMillis()))
            }
        }
        currentUser = user
        return Task.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()
        fun getInstance(): FirebaseAuth = instance
    }
}
