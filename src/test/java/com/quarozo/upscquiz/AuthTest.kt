/*
 * Robolectric tests of the callback-based auth calls in AuthViewModel against StubBackend, and of
 * how the Continue with Google button handles the sign-in result. The call helper turns each
 * callback into a returned pair by pumping the main looper until the reply arrives, so the tests
 * read in sequence. Each test runs after TestApp.reset.
 */
package com.quarozo.upscquiz

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.features.auth.viewmodel.AuthViewModel
import com.quarozo.upscquiz.features.common.components.ContinueWithGoogleButton
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class AuthTest {
    /**
     * An Android compose rule is used because the Google tests need a real activity that can start
     * the sign-in intent and receive its result.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Lazy, so the view model is built on first use inside a test, after setUp has run.
     */
    private val auth by lazy { AuthViewModel() }

    @Before
    fun setUp() = TestApp.reset()

    /** Runs one AuthViewModel call and waits on the main thread for what it reports. */
    private fun <T> call(start: ((T?, String?) -> Unit) -> Unit): Pair<T?, String?> {
        // Stays null until the callback fires. Any pair marks the reply, even one that holds two
        // nulls.
        var result: Pair<T?, String?>? = null
        start { body, message -> result = body to message }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            // A callback posted to the main thread only runs under Robolectric when its looper is
            // idled.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Ten seconds without a reply fail the test with this message.
        return result ?: error("no reply from the backend")
    }

    @Test
    fun signUpWithTheMailedCodeThenLogInAndAskForAReset() {
        val email = "meera@example.com"
        // The OTP reply's info echoes the address, and the code itself is read back from
        // StubBackend.
        val (otp, _) = call { auth.handleSendOTP(email, "signup", it) }
        assertEquals("A one-time code was sent to $email", otp!!.data.info)

        val (signup, _) = call { auth.handleSignup(email, "s3cret", StubBackend.sentCode(email)!!, it) }
        assertEquals(email, signup!!.data.user.email)
        val (login, _) = call { auth.handleLogin(email, "s3cret", it) }
        // Login must return the same user id that signup created.
        assertEquals(signup.data.user._id, login!!.data.user._id)
        val (reset, _) = call { auth.handleForgotPassword(email, it) }
        assertEquals("Password reset instructions were sent to $email", reset!!.data.info)
    }

    @Test
    fun refusedRequestsReportTheServersReason() {
        val email = "ravi@example.com"
        assertEquals(null to "Please enter a valid email address", call { auth.handleSendOTP("ravi", "signup", it) })
        call { auth.handleSendOTP(email, "signup", it) }
        val code = StubBackend.sentCode(email)!!
        // Picks a code that always differs from the real one: if the stub sent 000000 the test
        // uses 000001, and otherwise 000000.
        val wrongCode = if (code == "000000") "000001" else "000000"
        assertEquals(null to "The code is wrong or has expired", call { auth.handleSignup(email, "pw", wrongCode, it) })
        call { auth.handleSignup(email, "pw", code, it) }
        // Repeating the successful signup must be refused as a duplicate account.
        assertEquals(null to "An account with this email already exists", call { auth.handleSignup(email, "pw", code, it) })
        assertEquals(null to "Invalid email or password", call { auth.handleLogin(email, "wrong", it) })
        assertEquals(null to "No account with this email", call { auth.handleForgotPassword("nobody@example.com", it) })
    }

    private fun pickGoogleAccount(result: Int, data: Intent?) {
        rule.setContent { ContinueWithGoogleButton() }
        rule.onNodeWithText("Continue with Google").performClick()
        // The click must start the Google sign-in activity, which Robolectric records so that its
        // result can be fed back.
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, started.intent.action)
        shadowOf(rule.activity).receiveResult(started.intent, result, data)
    }

    @Test
    fun continueWithGoogleStoresTheAccountRegistersItAndGoesHome() {
        // Starts on Profile so that reaching Home shows the sign-in navigated.
        AppRouter.navigateTo(Screen.ProfileScreen)
        val email = "asha@example.com"
        pickGoogleAccount(Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Asha Rao"))

        rule.waitFor("Home") { AppRouter.currentScreen.value == Screen.HomeScreen }
        assertEquals(email, AppSharedPreference.USER_EMAIL)
        assertEquals("Asha Rao", AppSharedPreference.USER_FULLNAME)
        // A non-empty id and a positive creation time show the stored account carries registration
        // data. The reset request that follows must succeed for this email.
        assertTrue(AppSharedPreference.USER_ID.isNotEmpty())
        assertTrue(AppSharedPreference.USER_CREATIONTIME.toLong() > 0)
        val (reset, _) = call { auth.handleForgotPassword(email, it) }
        assertEquals("Password reset instructions were sent to $email", reset!!.data.info)
    }

    @Test
    fun continueWithGoogleWithTheBackendDownStaysOnTheScreenWithoutACrash() {
        // With the backend stopped the registration call fails. The test waits for the logged
        // failure, then checks the screen stays on Profile while the picked email is still stored.
        StubBackend.stop()
        AppRouter.navigateTo(Screen.ProfileScreen)
        pickGoogleAccount(Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "dev@example.com"))
        // a crash in the call would fail the test through the compose rule
        rule.waitFor("the failed call") { ShadowLog.getLogsForTag(ContentValues.TAG).isNotEmpty() }
        assertEquals(Screen.ProfileScreen, AppRouter.currentScreen.value)
        assertEquals("dev@example.com", AppSharedPreference.USER_EMAIL)
    }

    @Test
    fun aCancelledGooglePickChangesNothing() {
        AppRouter.navigateTo(Screen.ProfileScreen)
        pickGoogleAccount(Activity.RESULT_CANCELED, null)
        // Settles several times to give any stray navigation or write a chance to happen before
        // asserting that nothing changed.
        repeat(5) { rule.settle() }
        assertEquals(Screen.ProfileScreen, AppRouter.currentScreen.value)
        assertEquals("", AppSharedPreference.USER_EMAIL)
    }
}
