/*
 * Builds the home dashboard as one vertical column of cards. An accuracy card reads counts from
 * AppSharedPreference, and a fact card appears only when the dashboard data carries one. A history
 * card is fed a fixed date and three events, and a slider card keeps its own question count. When
 * its play button is pressed, the chosen count is saved to AppSharedPreference and the app routes
 * to the quiz screen.
 */
package com.quarozo.upscquiz.features.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarozo.upscquiz.R
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.features.home.data.DashboardData
import com.quarozo.upscquiz.features.home.data.Event
import com.quarozo.upscquiz.features.home.data.HistoryData
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen

@Composable
fun EraExpertApp(data: DashboardData?) {
    // One grey accent is passed to the accuracy, fact and slider cards so they share a colour.
    val accentColor = Color(0xFF5B5B5E)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The counts are read from AppSharedPreference each time this composable runs, not passed
        // in through the dashboard data.
        AccuracyCard(
            correctAnswers = AppSharedPreference.CORRECT_ATTEMPT,
            totalAttempts = AppSharedPreference.TOTAL_ATTEMPTS,
            accentColor
        )
        // The card is shown only when a fact exists.
        if (data?.dailyFact?.fact != null) {
            AnimatedFactCard(data.dailyFact?.fact, data.dailyFact?.year.toString(), accentColor, R.drawable.calendar1)
        }

        // The history card always receives the same fixed date and three events, whatever the
        // dashboard data holds.
        TodayInHistoryCard(
            historyData = HistoryData(
                date = "23 JULY",
                events = listOf(
                    Event(
                        year = 1928,
                        name = "Something happened today"
                    ),
                    Event(
                        year = 1948,
                        name = "Something happened today\nwith longer description"
                    ),
                    Event(
                        year = 1958,
                        name = "Another event with a longer description spanning multiple lines"
                    )
                )
            )
        )
        // The count is written to AppSharedPreference before the navigation call, so it is already
        // set when the route to the quiz screen runs.
        QuestionSliderWithPlayCard(accentColor) { selectedValue ->
            AppSharedPreference.QUESTIONS_SLIDER_COUNT = selectedValue
            AppRouter.navigateTo(Screen.QuizScreen)

        }
        TimeUsageComponent()
    }
}

@Composable
fun QuestionSliderWithPlayCard(
    primaryColor: Color,
    onPlayClick: (Int) -> Unit
) {
    // remember keeps the choice across recompositions, and it starts at 5, the smallest allowed
    // count.
    var selectedQuestions by remember { mutableStateOf(5) }
    val questionValues = listOf(5, 10, 15, 20, 25, 30)
    // The container is tinted with the primary colour at 5% alpha, so the card shows only a faint
    // wash of it.
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = primaryColor.copy(alpha = 0.05f)
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // Header
            Text(
                text = "Want to check you year knowledge?",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = primaryColor,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Slider snaps to the nearest allowed question count
            Slider(
                value = selectedQuestions.toFloat(),
                onValueChange = { value ->
                    selectedQuestions =
                        questionValues.minByOrNull { kotlin.math.abs(it - value.toInt()) } ?: 5
                },
                valueRange = 5f..30f,
                steps = questionValues.size - 2,
                colors = SliderDefaults.colors(
                    thumbColor = primaryColor,
                    activeTrackColor = primaryColor
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The label sits on the left, and the Box fills the rest of the row's width so that
            // BottomEnd pushes the button to the right edge.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "$selectedQuestions questions",
                    color = Color.Black,
                    fontSize = 16.sp
                )
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The callback receives whatever count is shown at the moment of the click.
                    Button(
                        onClick = { onPlayClick(selectedQuestions) },
                        colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
                    ) {
                        Icon(imageVector = Icons.Default.PlayArrow, contentDescription = "Play")
                    }
                }
            }
        }
    }
}

/**
 * A white bold "Play" label with a RowScope receiver, so it fits the content slot of a Material
 * Button.
 */
internal val playButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Play", color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
