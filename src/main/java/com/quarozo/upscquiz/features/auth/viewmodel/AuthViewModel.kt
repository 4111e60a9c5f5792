/*
 * Wraps the app's sign-in flows: sending an OTP, email login, signup, forgot-password and Google
 * sign-in. The four email flows run the same way. Each launches in viewModelScope, calls the
 * shared ApiService and reports back through a callback as either a body or a message. For a 400
 * response, the JSON error body is parsed into ErrorResponse and its data.info becomes the
 * message. Google sign-in instead signs in with Firebase, writes the user's details into
 * AppSharedPreference, registers the email and uid with the backend, and on success navigates
 * through AppRouter.
 */
package com.quarozo.upscquiz.features.auth.viewmodel

import android.app.Activity
import android.content.ContentValues
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.fertilityvibes.retrofit.RetrofitInstance
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.quarozo.upscquiz.data.retrofit.ApiService
import com.quarozo.upscquiz.data.retrofit.ErrorResponse
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.features.auth.data.ForgotPasswordModel
import com.quarozo.upscquiz.features.auth.data.ForgotPasswordResponse
import com.quarozo.upscquiz.features.auth.data.GoogleAuthModel
import com.quarozo.upscquiz.features.auth.data.LoginModel
import com.quarozo.upscquiz.features.auth.data.LoginResponse
import com.quarozo.upscquiz.features.auth.data.SendOTPRequest
import com.quarozo.upscquiz.features.auth.data.SendOTPResponse
import com.quarozo.upscquiz.features.auth.data.SignupModel
import com.quarozo.upscquiz.features.auth.data.SignupResponse
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException

class AuthViewModel : ViewModel() {
    /**
     * Built once per ViewModel from the shared Retrofit instance; all five flows send their
     * requests through it.
     */
    private val apiService = RetrofitInstance.mRetrofit.create(ApiService::class.java)
    /**
     * Reports through onResult: a successful response gives its body and a null message, and every
     * failure gives a null body and a message. The callback runs on viewModelScope's main
     * dispatcher, so it may touch UI state, and does not run once the ViewModel is cleared.
     */
    fun handleSendOTP(email: String, type:String, onResult: (SendOTPResponse?, String?) -> Unit) {

        viewModelScope.launch {
            try {
                val request=SendOTPRequest(email,type)
                val response = apiService.sendOTP(request)

                if (response.isSuccessful) {
                    onResult(response.body(), null)
                } else {

                    // The error body can be read only once, so it is captured before branching and
                    // reused by both branches.
                    val errorResponse = response.errorBody()?.string()
                    if (response.code() == 400) {

                        // If the 400 body is not the expected JSON, or its data field is missing,
                        // the exception lands in the generic Exception branch and the caller gets
                        // "Unexpected error".
                        val errorModel = Gson().fromJson(errorResponse, ErrorResponse::class.java)
                        onResult(null, errorModel.data.info)
                    } else {

                        // Any other failing code passes the raw body through, so a 500 whose body
                        // is "Server down" reports exactly that text; a missing body gives the
                        // fixed fallback.
                        onResult(null, errorResponse ?: "Unexpected error occurred")
                    }
                }

            }
            catch (e: HttpException) {
                // Same mapping as the non-success branch above: 400 yields the parsed info and
                // every other code a fixed message.
                val errorBody = e.response()?.errorBody()?.string()

                if (e.code() == 400) {
                    val errorModel = Gson().fromJson(errorBody, ErrorResponse::class.java)
                    onResult(null, errorModel.data.info)
                } else {
                    onResult(null, "Unexpected error")
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, for example when the ViewModel is cleared, ends
                // the coroutine quietly instead of reaching the generic branch and calling
                // onResult. This catch must stay ahead of catch (Exception), because
                // CancellationException is itself an Exception.
                throw e
            } catch (e: Exception) {
                onResult(null, "Unexpected error")
            }
        }
    }
    /**
     * Follows handleSendOTP's flow and callback contract with two differences: a non-400
     * HttpException reports "Unexpected error 12", and any other exception reports its own text.
     */
    fun handleLogin(email: String, password: String, onResult: (LoginResponse?, String?) -> Unit) {

        viewModelScope.launch {
            try {
                val request=LoginModel(email,password)
                val response = apiService.login(request)

                if (response.isSuccessful) {
                    onResult(response.body(), null)
                } else {

                    val errorResponse = response.errorBody()?.string()
                    if (response.code() == 400) {

                        val errorModel = Gson().fromJson(errorResponse, ErrorResponse::class.java)
                        onResult(null, errorModel.data.info)
                    } else {

                        onResult(null, errorResponse ?: "Unexpected error occurred")
                    }
                }

            }
            catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()

                if (e.code() == 400) {
                    val errorModel = Gson().fromJson(errorBody, ErrorResponse::class.java)
                    onResult(null, errorModel.data.info)
                } else {
                    onResult(null, "Unexpected error 12")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The message is the exception's class name plus its message, so the caller may be
                // shown something like a java.net exception string.
                onResult(null, e.toString())
            }
        }
    }
    /**
     * Same flow and error mapping as handleSendOTP, posting the email, password and code together
     * in one SignupModel.
     */
    fun handleSignup(email: String, password: String, code: String, onResult: (SignupResponse?, String?) -> Unit) {

        viewModelScope.launch {
            try {
                val request=SignupModel(email,password,code)
                val response = apiService.signup(request)

                if (response.isSuccessful) {
                    onResult(response.body(), null)
                } else {

                    val errorResponse = response.errorBody()?.string()
                    if (response.code() == 400) {

                        val errorModel = Gson().fromJson(errorResponse, ErrorResponse::class.java)
                        onResult(null, errorModel.data.info)
                    } else {

                        onResult(null, errorResponse ?: "Unexpected error occurred")
                    }
                }

            }
            catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()

                if (e.code() == 400) {
                    val errorModel = Gson().fromJson(errorBody, ErrorResponse::class.java)
                    onResult(null, errorModel.data.info)
                } else {
                    onResult(null, "Unexpected error")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onResult(null, "Unexpected error")
            }
        }
    }
    /**
     * Same flow and error mapping as handleSendOTP, with only the email in the request.
     */
    fun handleForgotPassword(email: String, onResult: (ForgotPasswordResponse?, String?) -> Unit) {

        viewModelScope.launch {
            try {
                val request=ForgotPasswordModel(email)
                val response = apiService.forgotPassword(request)

                if (response.isSuccessful) {
                    onResult(response.body(), null)
                } else {

                    val errorResponse = response.errorBody()?.string()
                    if (response.code() == 400) {

                        val errorModel = Gson().fromJson(errorResponse, ErrorResponse::class.java)
                        onResult(null, errorModel.data.info)
                    } else {

                        onResult(null, errorResponse ?: "Unexpected error occurred")
                    }
                }

            }
            catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()

                if (e.code() == 400) {
                    val errorModel = Gson().fromJson(errorBody, ErrorResponse::class.java)
                    onResult(null, errorModel.data.info)
                } else {
                    onResult(null, "Unexpected error")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onResult(null, "Unexpected error")
            }
        }
    }
    /**
     * Returns nothing to the caller; its only effects are the stored preferences and, if the
     * backend accepts the user, navigation to the home screen. The activity parameter is not used
     * in the body.
     */
    fun continueWithGoogle(account: GoogleSignInAccount, activity: Activity){
        // Only the Google ID token goes into the Firebase credential; the access token is passed
        // as null.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener {
            // The complete listener runs for both outcomes, so a failed sign-in simply skips this
            // block, and the failure listener below logs it.
            if (it.isSuccessful) {
                // Start empty so that a null currentUser still sends a request, carrying empty
                // strings for both email and uid.
                var emailId=""
                var userId=""
                val user = FirebaseAuth.getInstance().currentUser
                user?.let {
                    emailId=user.email ?: ""
                    // The preferences are written before the backend call, so they stay set even
                    // if that call fails or the backend rejects the user.
                    AppSharedPreference.USER_EMAIL=user.email ?: ""
                    userId=user.uid
                    AppSharedPreference.USER_ID=user.uid
                    AppSharedPreference.USER_FULLNAME = user.displayName ?: ""
                    // A null metadata makes this the text "null" rather than an empty string.
                    AppSharedPreference.USER_CREATIONTIME=user.metadata?.creationTimestamp.toString()

                }
                // The Firebase listener runs on the main thread, so the network call moves to IO.
                // This scope is separate from viewModelScope, so clearing the ViewModel does not
                // cancel the request. A failed call, such as an unreachable backend, is logged and
                // leaves the user where they are.
                CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> Log.d(ContentValues.TAG, e.toString()) }) {

                    val googleAuthModel=GoogleAuthModel(emailId,userId)

                    val response=apiService.googleAuth(googleAuthModel)
                    // Any other response does nothing: no navigation, no message and no callback.
                    if (response.isSuccessful){
                        AppRouter.navigateTo(Screen.HomeScreen)

                    }

                }

            }

        }
            .addOnFailureListener {
                // Sign-in failures are only logged, so the UI gets no signal and has to handle
                // that case itself.
                Log.d(ContentValues.TAG, it.localizedMessage!!)

            }
    }
}
