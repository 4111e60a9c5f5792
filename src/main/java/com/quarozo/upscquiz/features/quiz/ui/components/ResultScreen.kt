/*
 * Shows the final score in a column centred on both axes across the whole screen.
 */
package com.quarozo.upscquiz.features.quiz.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * The score of the finished quiz, as correct answers over questions.
 */
@Composable
fun ResultScreen(correctAnswers: Int, total: Int) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Your score", style = MaterialTheme.typography.h6)
        // Shows plain counts, not a percentage: 7 right of 10 shows "7 / 10". No division happens,
        // so a total of 0 just shows "0 / 0".
        Text("$correctAnswers / $total", style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Bold))
    }
}
