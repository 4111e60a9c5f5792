/*
 * Plays the quiz end to end under Robolectric against the stubs/ backend, which TestApp.reset
 * starts before each test along with cleared preferences and the Home route. play launches
 * MainActivity, can set the question count and presses Play. The tests read the fact on screen and
 * look up its right year in the same year-facts.tsv the backend serves, so they can pick a right
 * or wrong option on purpose. They then check both the screen text and the counters kept in
 * AppSharedPreference.
 */
package com.quarozo.upscquiz

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.StubBackend
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class QuizTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** fact → year, from the backend's data file */
    private val years = javaClass.getResourceAsStream("/year-facts.tsv")!!.bufferedReader().readLines()
        .associate { it.substringAfter('\t') to it.substringBefore('\t').toInt() }

    @Before
    fun setUp() = TestApp.reset()

    private fun shownFacts() = years.keys.filter { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }

    /** The right year for the question on screen, once its slide-in has ended. */
    private fun answerOfShownQuestion(): Int {
        // While one question slides out and the next slides in, both facts are on screen, and
        // single() would throw.
        rule.waitFor("one question on screen") { shownFacts().size == 1 }
        return years.getValue(shownFacts().single())
    }

    /**
     * Options come back in semantics-tree order, each read as the year in its first text.
     */
    private fun options() = rule.onAllNodes(yearOption).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].first().text.toInt() }

    /**
     * Waiting for the slider's default label makes sure Home is composed before the slider is set;
     * a null count keeps the default of 5.
     */
    private fun play(count: Int? = null) = TestApp.launch().also {
        rule.waitForText("5 questions")
        count?.let { rule.setQuestionSlider(it) }
        rule.onNodeWithContentDescription("Play").performClick()
    }

    @Test
    fun tenQuestionsAnsweredScoredAndCountedBackHome() {
        val scenario = play(10)
        for (k in 1..10) {
            // Waiting for the counter to advance keeps a click from landing on the previous
            // question.
            rule.waitForText("Question $k of 10")
            val answer = answerOfShownQuestion()
            assertEquals(4, options().distinct().size)
            // the first answer wrong, the other nine right
            val pick = if (k == 1) options().first { it != answer } else answer
            rule.onNodeWithText(pick.toString()).performClick()
            rule.onNodeWithText("Next").performClick()
        }
        rule.waitForText("9 / 10")
        // One wrong answer and then nine right ones in a row give 9 correct, 1 incorrect, 10
        // total, and both streaks at 9.
        assertEquals(9, AppSharedPreference.CORRECT_ATTEMPT)
        assertEquals(1, AppSharedPreference.INCORRECT_ATTEMPTS)
        assertEquals(10, AppSharedPreference.TOTAL_ATTEMPTS)
        assertEquals(9, AppSharedPreference.CURRENT_STREAK)
        assertEquals(9, AppSharedPreference.MAX_STREAK)

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // 9 of 10 right shows as 90%, and Home still holds the slider at 10.
        rule.waitForText("90%")
        rule.onNodeWithText("9 correct of 10 attempts").assertExists()
        rule.onNodeWithText("10 questions").assertExists()
    }

    @Test
    fun aFailedQuestionFetchSaysSoAndGoesBackHome() {
        // With the server stopped before launch, the question fetch fails.
        StubBackend.stop()
        play()
        rule.waitFor("the error") { ShadowToast.getTextOfLatestToast() == "Unexpected error" }
        assertEquals(Screen.HomeScreen, AppRouter.currentScreen.value)
    }

    @Test
    fun aWrongAnswerEndsTheStreakButKeepsTheRecord() {
        // Starting from a streak of 2 shows that a wrong answer resets the current streak but
        // leaves the record.
        AppSharedPreference.CURRENT_STREAK = 2
        AppSharedPreference.MAX_STREAK = 2
        play()
        rule.waitForText("Question 1 of 5")
        rule.onNodeWithText("Streak: 2").assertExists()
        val answer = answerOfShownQuestion()
        val wrong = options().first { it != answer }
        // Next stays disabled until an option is chosen.
        rule.onNodeWithText("Next").assertIsNotEnabled()
        rule.onNodeWithText(wrong.toString()).performClick()

        rule.waitForText("Streak: 0")
        // After a pick, the chosen option is disabled, the wrong pick is marked ✗ and the right
        // one ✓.
        rule.onNodeWithText(wrong.toString()).assertIsNotEnabled()
        rule.onNodeWithText(" ✗").assertExists()
        rule.onNodeWithText(" ✓").assertExists()
        assertEquals(0, AppSharedPreference.CURRENT_STREAK)
        assertEquals(2, AppSharedPreference.MAX_STREAK)
        assertEquals(1, AppSharedPreference.INCORRECT_ATTEMPTS)
        assertEquals(1, AppSharedPreference.TOTAL_ATTEMPTS)
    }
}
