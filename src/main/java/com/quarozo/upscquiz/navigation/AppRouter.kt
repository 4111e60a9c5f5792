/*
 * Keeps the app-wide current screen as Compose state, so readers recompose whenever navigateTo
 * replaces it.
 */
package com.quarozo.upscquiz.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AppRouter {

    var currentScreen: MutableState<Screen> = mutableStateOf<Screen>(Screen.HomeScreen)

    fun navigateTo(destination: Screen){
        currentScreen.value = destination
    }
}
