package com.quarozo.upscquiz.features.quiz.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One answer option. Once the answer is locked the button is disabled, the correct option turns
 * green with a tick and a selected wrong one red with a cross.
 */
@Composable
fun OptionButton(text: String, isSelected: Boolean, isCorrect: Boolean, isAnswerLocked: Boolean, onClick: () -> Unit) {
    val (background, mark) = when {
        isAnswerLocked && isCorrect -> Color(0xFF2E7D32) to " ✓"
        isAnswerLocked && isSelected -> Color(0xFFC62828) to " ✗"
        else -> Color.White to ""
    }
    val content = if (background == Color.White) Color.Black else Color.White
    Button(
        onClick = onClick,
        enabled = !isAnswerLocked,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = background,
            contentColor = content,
            disabledBackgroundColor = background,
            disabledContentColor = content
        )
    ) {
        Text(text)
        Text(mark)
    }
}
