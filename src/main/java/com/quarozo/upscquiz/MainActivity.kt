/*
 * Sets up Kotpref, then composes whichever of the four Screen objects AppRouter.currentScreen
 * names.
 */
package com.quarozo.upscquiz

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.chibatching.kotpref.Kotpref
import com.quarozo.upscquiz.features.home.ui.HomeScreenV2
import com.quarozo.upscquiz.features.learning.ui.LearningScreen
import com.quarozo.upscquiz.features.profile.ui.ProfilePage
import com.quarozo.upscquiz.features.quiz.ui.QuizScreen
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen

/**
 * The start: shows whichever screen AppRouter.currentScreen holds.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kotpref needs a context before any of its preference models is read, so this must run
        // before setContent composes screens that read stored values.
        Kotpref.init(applicationContext)
        setContent {
            // Each Screen object has its own branch, so a new Screen is only drawn once a branch
            // for it is added here.
            when (AppRouter.currentScreen.value) {
                Screen.HomeScreen -> HomeScreenV2()
                Screen.QuizScreen -> QuizScreen()
                Screen.ProfileScreen -> ProfilePage()
                Screen.LearningScreen -> LearningScreen()
            }
        }
    }
}
