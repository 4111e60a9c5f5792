/*
 * Draws a full-width, 56 dp white header bar with the given heading centred in 24 sp semi-bold
 * text. A thin grey divider is painted behind the content along the bottom edge, so callers need
 * no separate divider under the bar.
 */
package com.quarozo.upscquiz.features.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CommonTopBar(heading: String){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)

            .drawBehind {
                // The line runs at y equal to the box height, which is the bottom edge, so half of
                // the 0.5 dp stroke falls below the box bounds; toPx converts the width to pixels
                // with the draw scope's density.
                drawLine(
                    Color(0xFFE7E5E5),
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = (0.5f).dp.toPx()
                )
            }
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = heading ,
            style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center),
        )

    }
}
