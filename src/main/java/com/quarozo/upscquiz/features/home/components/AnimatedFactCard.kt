/*
 * Shows a fact card that animates in. It composes hidden, a launched effect sets a remembered flag
 * after a short wait, and AnimatedVisibility then plays the fade and the slide. Because the flag
 * lives in remember, the animation plays once each time the card enters composition, not on every
 * recomposition.
 */
package com.quarozo.upscquiz.features.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * The daily fact with its year beside the icon. Like TodayInHistoryCard, it fades in and slides up
 * shortly after it enters composition.
 */
@Composable
fun AnimatedFactCard(fact: String?, year: String, color: Color, icon: Int) {
    // Must start false, because AnimatedVisibility only plays its enter transition when visible
    // changes from false to true.
    var isVisible by remember { mutableStateOf(false) }
    // Keyed on Unit, so the wait runs once when the card enters composition and is cancelled if
    // the card leaves first.
    LaunchedEffect(Unit) {
        delay(100)
        isVisible = true
    }
    // Fades in over 600 ms while sliding up from half its own height below, so a 200 px card
    // starts 100 px lower.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(600)) + slideInVertically(initialOffsetY = { it / 2 })
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFFFAFAFA),
            shadowElevation = 1.dp
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
                // The icon is decorative, so it has no content description, and it takes the
                // accent tint.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = color
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(year, color = color, fontWeight = FontWeight.Bold, fontSize = 20.sp)
                    // A null fact shows as empty text while the year still renders.
                    Text(fact.orEmpty(), color = Color(0xFF424242), fontSize = 16.sp)
                }
            }
        }
    }
}
