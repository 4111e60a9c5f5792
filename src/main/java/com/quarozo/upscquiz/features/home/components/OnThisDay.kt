/*
 * Renders a "This Day in History" card from a HistoryData value: a header with the date, then one
 * year/description row per event. The card fades and slides in 100 ms after it first appears,
 * driven by a local visibility flag that AnimatedContent watches. Each EventRow then runs its own
 * timer, so the rows show up one after another. The card works out each row's delay from the row's
 * index, so HistoryData is the only input the two composables share; the preview feeds them sample
 * data.
 */
package com.quarozo.upscquiz.features.home.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarozo.upscquiz.features.home.data.Event
import com.quarozo.upscquiz.features.home.data.HistoryData
import kotlinx.coroutines.delay

@Composable
fun TodayInHistoryCard(historyData:HistoryData) {
    // Starting false means the first frame draws nothing, and flipping it to true gives
    // AnimatedContent a state change to animate.
    var isVisible by remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once when the card enters composition, so a later change to
    // historyData does not replay the entrance.
    LaunchedEffect(Unit) {
        delay(100) // Stagger card enter
        isVisible = true
    }
    // The slide starts the card half its own height below its resting place, with `it` being that
    // height. While the flag is false the content lambda draws nothing.
    AnimatedContent(
        targetState = isVisible,
        transitionSpec = {
            fadeIn(tween(600)) + slideInVertically(
                initialOffsetY = { it / 2 }
            ) togetherWith fadeOut(tween(300))
        }
    ) { visible ->
        if (visible) Surface(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFFFAFAFA),
            shadowElevation = 1.dp,
             ){
             Column(
                 modifier = Modifier
                     .padding(16.dp),
                 horizontalAlignment = Alignment.Start
             ) {
                 // Header row
                 Row(
                     modifier = Modifier
                         .fillMaxWidth(),
                     horizontalArrangement = Arrangement.Start,
                     verticalAlignment = Alignment.CenterVertically
                 ) {
                     Text(
                         "This Day in History",
                         color = Color(0xFF83A77A),
                         fontWeight = FontWeight.Bold,
                         fontSize = 18.sp,
                         fontFamily = FontFamily.SansSerif
                     )
                     // The weighted spacer takes all leftover width, which pushes the date to the
                     // right edge.
                     Spacer(Modifier.weight(1f))
                     Text(
                         historyData.date,
                         color = Color.Gray.copy(0.6f), // Fade date color
                         fontWeight = FontWeight.Medium,
                         fontSize = 14.sp,
                         style = MaterialTheme.typography.bodyMedium
                     )
                 }

                 // Staggered event rows
                 Column (
                     modifier = Modifier.fillMaxWidth(), // Fill width to allow horizontal spacing

                 ) {
                     // Rows are matched by position, not by key. They are composed only once the
                     // card's content is visible, so each row's delay counts from about 100 ms
                     // after the card appears.
                     for ((idx, event) in historyData.events.withIndex()) {
                         // The delay grows by 100 ms per index: row 0 waits 250 ms and row 3 waits
                         // 250 + 3·100 = 550 ms.
                         EventRow(event, delayMillis = 250 + idx * 100)
                     }
                 }
             }
         }
     }
 }


@Composable
fun EventRow(event: Event, delayMillis: Int) {
    // Each row holds its own flag, so rows animate on their own timers rather than from shared
    // state.
    var isVisible by remember { mutableStateOf(false) }

    // Runs once per row entering composition; the wait starts when the row is first composed.
    LaunchedEffect(Unit) {
        delay(delayMillis.toLong()) // Stagger entry
        isVisible = true
    }

    // The slide starts a fixed 20 pixels down, whatever the row's height. The exit fade would play
    // only if isVisible returned to false, which nothing here sets.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(600)) + slideInVertically(
            initialOffsetY = { 20 }
        ),
        exit = fadeOut(tween(300))
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ){
            // The fixed 60 dp year column keeps the event text lined up across all rows.
            Text(
                "${event.year}",
                modifier = Modifier
                    .width(60.dp), // Fixed width for year column
                color = Color(0xFF1976D2),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(12.dp)) // Spacing between year and event
            Text(
                event.name,
                color = Color(0xFF424242),
                fontSize = 16.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}


@Preview()
@Composable
fun TodayInHistoryCardPreview() {
    // Four sample events, so the preview shows row delays of 250, 350, 450 and 550 ms.
    TodayInHistoryCard(HistoryData("23 JULY", listOf(Event(1928, "Historic event happened here."), Event(1948, "Another event with longer description."), Event(1958, "A major event that shaped history."),Event(2000, "A significant milestone in modern times.")  )))

}
