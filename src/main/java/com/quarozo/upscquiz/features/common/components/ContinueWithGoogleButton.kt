/*
 * Renders a white, rounded button that starts Google sign-in and passes the outcome to
 * AuthViewModel. A press builds a sign-in client through GoogleSignInUtils and launches its intent
 * with an activity-result launcher that is remembered across recompositions. The result callback
 * pulls the account out of the returned intent and hands it, with the current activity, to
 * continueWithGoogle. Any exception on that path shows a toast and writes a debug log, leaving the
 * button ready for another try.
 */
package com.quarozo.upscquiz.features.common.components

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.quarozo.upscquiz.features.auth.firebase.GoogleSignInUtils
import com.quarozo.upscquiz.features.auth.viewmodel.AuthViewModel

@Composable
fun ContinueWithGoogleButton(){
    // The callback casts this context to Activity inside the try, so a host context that is not an
    // Activity throws ClassCastException and ends in the failure toast.
    val context = LocalContext.current
    val viewmodel: AuthViewModel = viewModel()
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {result ->
            try {
                // getResult throws when the sign-in task did not succeed, for example when the
                // user backs out, so continueWithGoogle runs only with a resolved account.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(
                    ApiException::class.java
                )
                viewmodel.continueWithGoogle(
                    account,
                    context as Activity
                )
            } catch (e: Exception) {
                // Every failure is logged and told to the user, who may press the button again.
                Toast.makeText(context, "Google sign-in failed", Toast.LENGTH_SHORT).show()
                Log.d(
                    "Launcher",
                    "Account value : $e"
                )
            }
        }
    )

    Button(
        onClick = {
            val gsc = GoogleSignInUtils.initSignIn(context)
            launcher.launch(gsc.signInIntent)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
    ) {
        Text("Continue with Google")
    }
}
