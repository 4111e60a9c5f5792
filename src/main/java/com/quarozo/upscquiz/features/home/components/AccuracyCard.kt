/*
 * Renders a card with the user's accuracy percentage and the raw counts, tinted by the given
 * color.
 */
package com.quarozo.upscquiz.features.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * The share of correct answers as a whole percentage, with both counts beneath. With no attempts
 * yet it shows 0%.
 */
@Composable
fun AccuracyCard(correctAnswers: Int, totalAttempts: Int, color: Color) {
    // Multiplying by 100f first keeps the fraction: 3 correct of 4 gives 300/4 = 75 and shows 75%,
    // and 2 of 3 gives 66.67, which rounds to 67. The zero check avoids 0/0f, a NaN that
    // roundToInt would reject.
    val accuracy = if (totalAttempts > 0) (correctAnswers * 100f / totalAttempts).roundToInt() else 0
    // The background is the accent at 5% opacity.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = color.copy(alpha = 0.05f)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Your accuracy", color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("$accuracy%", color = color, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            Text("$correctAnswers correct of $totalAttempts attempts", color = Color.Black, fontSize = 14.sp)
        }
    }
}
