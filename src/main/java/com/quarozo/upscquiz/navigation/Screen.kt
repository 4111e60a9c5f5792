package com.quarozo.upscquiz.navigation

/**
 * The screens AppRouter can show; MainActivity draws the one in AppRouter.currentScreen.
 */
sealed class Screen {
    object HomeScreen : Screen()
    object QuizScreen : Screen()
    object ProfileScreen : Screen()
    object LearningScreen : Screen()
}
