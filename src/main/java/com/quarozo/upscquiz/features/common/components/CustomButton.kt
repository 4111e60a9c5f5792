/*
 * Provides a full-width, 45 dp tall dark button with white 18 sp text that forwards clicks to the
 * caller's lambda.
 */
package com.quarozo.upscquiz.features.common.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomButton(text: String,onClick: () -> Unit) {

    // RoundedCornerShape(50) is a percentage, so the corners take half of the 45 dp height and
    // fully round the ends; the 8 dp vertical padding comes before height, so each button takes 61
    // dp of layout space.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .height(45.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF252323)),
        shape = RoundedCornerShape(50)
    ) {
        Text(text = text, color = Color.White, style = MaterialTheme.typography.button.copy(fontSize = 18.sp))

    }

}
