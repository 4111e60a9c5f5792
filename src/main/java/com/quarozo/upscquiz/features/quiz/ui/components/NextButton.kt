package com.quarozo.upscquiz.features.quiz.ui.components

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Goes on only once the current question has been answered.
 */
@Composable
fun NextButton(onNextClicked: () -> Unit, modifier: Modifier, isAnswerLocked: Boolean) {
    Button(onClick = onNextClicked, modifier = modifier, enabled = isAnswerLocked) {
        Text("Next")
    }
}
