/*
 * Draws one row with the question counter at the left and the current streak at the right.
 */
package com.quarozo.upscquiz.features.quiz.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * currentQuestionIndex counts from 0 and is shown counting from 1.
 */
@Composable
fun QuizHeader(currentQuestionIndex: Int, total: Int, streak: Int) {
    // SpaceBetween pushes the two texts to opposite edges of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With index 0 and total 10 this reads "Question 1 of 10", and the last question, index 9,
        // reads "Question 10 of 10".
        Text(
            text = "Question ${currentQuestionIndex + 1} of $total",
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
        )
        Text(text = "Streak: $streak", color = Color(0xFFE65100), style = MaterialTheme.typography.subtitle1)
    }
}
