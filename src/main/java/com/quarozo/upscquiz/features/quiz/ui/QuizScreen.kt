/*
 * Runs one quiz session: it loads questions through QuizViewModel, shows a loader, then shows one
 * question at a time, then shows a result screen. All session state lives in remembered variables
 * in QuizScreen. QuizContent holds no state of its own: it draws the current question from the
 * values passed in and reports each option tap and each Next tap back through callbacks. Each
 * answer updates the session score and the counters on AppSharedPreference, and plays a sound from
 * one of two MediaPlayers. Those players are released when QuizScreen leaves the composition.
 */
package com.quarozo.upscquiz.features.quiz.ui

import android.media.MediaPlayer
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quarozo.upscquiz.R
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.features.quiz.data.YearQuestionModel
import com.quarozo.upscquiz.features.quiz.ui.components.CommonLoader
import com.quarozo.upscquiz.features.quiz.ui.components.NextButton
import com.quarozo.upscquiz.features.quiz.ui.components.OptionButton
import com.quarozo.upscquiz.features.quiz.ui.components.QuizHeader
import com.quarozo.upscquiz.features.quiz.ui.components.ResultScreen
import com.quarozo.upscquiz.features.quiz.viewmodel.QuizViewModel
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen

@Composable
fun QuizScreen(quizViewModel: QuizViewModel = viewModel()) {

    // Only "Quiz" and "Result" are used. The screen moves to "Result" once Next is pressed on the
    // last question, and no path leads back to "Quiz".
    var currentScreen by remember {
        mutableStateOf("Quiz")
    }
    var currentQuestionIndex by remember { mutableIntStateOf(0) }
    // Maps a question _id to the chosen option value, not to its index. The map is changed in
    // place, so the state object is never reassigned. Recomposition comes from the other state
    // written in the same callback.
    var responses by remember {
        mutableStateOf<MutableMap<String, Int>>(mutableMapOf())
    }
    // Position of the chosen option in the current question's options list. It is null while
    // nothing is chosen.
    var selectedAnswerIndex by remember { mutableStateOf<Int?>(null) }
    var correctAnswers by remember { mutableStateOf(0) }
    // Nothing assigns this, so QuizContent always gets "Next" and uses the forward slide.
    val animationDirection by remember { mutableStateOf("Next") }
    var questions by remember { mutableStateOf(emptyList<YearQuestionModel>()) }
    var isAnswerLocked by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(true) }

    val context = LocalContext.current
    // Read once from AppSharedPreference when the screen enters the composition. After that, the
    // answer callback copies the stored streak into it so QuizHeader stays in step.
    var currentStreak by remember { mutableIntStateOf(AppSharedPreference.CURRENT_STREAK) }
    // remember keeps one player per sound across recompositions. A new player would otherwise be
    // created on every recomposition and never released.
    val correctSound = remember { MediaPlayer.create(context, R.raw.correct1) }
    val wrongSound = remember { MediaPlayer.create(context, R.raw.wrong1) }

    DisposableEffect(Unit) {
        onDispose {
            correctSound.release()
            wrongSound.release()
        }
    }


    // Runs once per entry into the composition. isLoading is cleared only when a non-null result
    // arrives; an error is shown as a toast and returns home, where Play tries again.
    LaunchedEffect(Unit) {
        quizViewModel.getQuizQuestions(onResult = { result, error ->
            result?.let {
                questions = it
                isLoading = false
            }
            error?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                AppRouter.navigateTo(Screen.HomeScreen)
            }
        })
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF1F1F1))
    ) {
        // The loader stays up until a non-null result arrives. When an error comes instead, it
        // stays up while the app navigates home.
        if (isLoading) {
            CommonLoader()
        } else {
            if (currentScreen == "Quiz") {
                // If the result is an empty list, loading ends but nothing is drawn under "Quiz".
                if (questions.isNotEmpty()) {
                    Column {
                        QuizHeader(
                            currentQuestionIndex,
                            questions.size,
                            currentStreak
                        )

                        // The option arrives as a string and is turned back into an Int with
                        // toInt. That Int is stored in responses, and indexOf turns it into the
                        // highlighted position. isAnswerLocked is set to true and then passed to
                        // both OptionButton and NextButton.
                        QuizContent(
                            questions = questions,
                            currentQuestionIndex = currentQuestionIndex,
                            selectedAnswerIndex = selectedAnswerIndex,
                            responses = responses,
                            isAnswerLocked = isAnswerLocked,
                            onAnswerSelected = { questionId, selectedOption, isCorrect ->
                                responses[questionId] = selectedOption.toInt()
                                selectedAnswerIndex =
                                    questions[currentQuestionIndex].options.indexOf(selectedOption.toInt())
                                isAnswerLocked = true
                                if (isCorrect) {
                                    // Raises both the session score and the shared counters.
                                    // MAX_STREAK takes the larger value: with MAX_STREAK 5 and
                                    // CURRENT_STREAK 5, the streak becomes 6 and MAX_STREAK
                                    // becomes 6.
                                    correctAnswers++
                                    correctSound.start()
                                    AppSharedPreference.CORRECT_ATTEMPT++
                                    AppSharedPreference.TOTAL_ATTEMPTS++
                                    AppSharedPreference.CURRENT_STREAK++
                                    AppSharedPreference.MAX_STREAK = maxOf(
                                        AppSharedPreference.MAX_STREAK,
                                        AppSharedPreference.CURRENT_STREAK
                                    )
                                    currentStreak = AppSharedPreference.CURRENT_STREAK
                                } else {
                                    // A wrong answer sets both the stored streak and the local
                                    // streak to zero, so the header shows 0 at once.
                                    wrongSound.start()
                                    AppSharedPreference.INCORRECT_ATTEMPTS++
                                    AppSharedPreference.TOTAL_ATTEMPTS++
                                    AppSharedPreference.CURRENT_STREAK = 0
                                    currentStreak = 0
                                }
                            },
                            onNextClicked = {
                                if (currentQuestionIndex < questions.size - 1) {
                                    // With 10 questions, indices 0 to 8 move forward. Pressing
                                    // Next at index 9 fails the guard and goes to the result
                                    // screen instead.
                                    currentQuestionIndex++
                                    val id = questions[currentQuestionIndex]._id
                                    // If a response is already stored under the new question's
                                    // _id, its option is highlighted again. Otherwise the
                                    // selection becomes null.
                                    selectedAnswerIndex = responses[id]?.let { answer ->
                                        questions[currentQuestionIndex].options.indexOf(
                                            answer
                                        )
                                    }
                                    // Unlocks the new question so it can be answered.
                                    isAnswerLocked = false
                                } else {
                                    currentScreen = "Result"
                                }
                            },
                            animationDirection = animationDirection
                        )
                    }
                }
            } else if (currentScreen == "Result") {
                // Shows the number of correct answers in this session out of the number of loaded
                // questions.
                ResultScreen(correctAnswers, questions.size)
            }
        }
    }
    // Always enabled. A back press drops the session and goes home, with no confirmation.
    BackHandler(true) {
        AppRouter.navigateTo(Screen.HomeScreen)
    }
}

/**
 * Draws questions[currentQuestionIndex] and its options. The index must be in range, which
 * QuizScreen ensures by checking the list is not empty and bounding the index in its Next
 * callback.
 */
@Composable
fun QuizContent(
    questions: List<YearQuestionModel>,
    currentQuestionIndex: Int,
    selectedAnswerIndex: Int?,
    responses: Map<String, Int>,
    isAnswerLocked: Boolean,
    onAnswerSelected: (String, String, Boolean) -> Unit,
    onNextClicked: () -> Unit,
    animationDirection: String
) {
    // An out-of-range index throws here, because nothing in QuizContent checks it.
    val question = questions[currentQuestionIndex]
    // A stored response for this question takes precedence over the current selection
    val calculatedSelectedAnswerIndex =
        responses[question._id]?.let { question.options.indexOf(it) } ?: selectedAnswerIndex

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF1F1F1))
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(16.dp)
        ) {
            // The transition runs when the question object changes. In "Next" mode the new
            // question slides in from the right by its full width while the old one slides out to
            // the left. The other direction mirrors this.
            AnimatedContent(
                targetState = question,
                transitionSpec = {
                    if (animationDirection == "Next")
                        slideInHorizontally { it } + fadeIn() togetherWith slideOutHorizontally { -it } + fadeOut()
                    else
                        slideInHorizontally { -it } + fadeIn() togetherWith slideOutHorizontally { it } + fadeOut()
                },
                label = ""
            ) { targetQuestion ->
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 70.dp).padding(16.dp)
                        .verticalScroll(rememberScrollState()) // Enable scrolling independently
                ) {
                    // The question's fact field is shown as the question text.
                    Text(
                        text = targetQuestion.fact,
                        style = MaterialTheme.typography.h5.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Left
                    )
                    Spacer(Modifier.height(16.dp))

                    // An option counts as correct when it equals the answer. Each tap reports the
                    // question _id, the option as a string, and whether it is correct.
                    // Highlighting compares the option's index with calculatedSelectedAnswerIndex.
                    targetQuestion.options.forEachIndexed { index, option ->
                        OptionButton(
                            text = option.toString(),
                            isSelected = calculatedSelectedAnswerIndex == index,
                            isCorrect = option == targetQuestion.answer,
                            isAnswerLocked = isAnswerLocked,
                            onClick = { onAnswerSelected(targetQuestion._id, option.toString(), option == targetQuestion.answer) }
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        ) {
            // isAnswerLocked is passed by position as the third argument. weight(1f) makes the
            // button fill the row.
            NextButton(
                onNextClicked = onNextClicked,
                modifier = Modifier.weight(1f),
                isAnswerLocked
            )
        }
    }
}
