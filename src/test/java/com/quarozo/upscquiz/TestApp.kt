package com.quarozo.upscquiz

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.chibatching.kotpref.Kotpref
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * What each test and the start command set up: the stubs/ backend, empty preferences, Home, and
 * the device's media part that MediaPlayer needs under Robolectric.
 */
object TestApp {
    fun reset() {
        StubBackend.start()
        Kotpref.init(ApplicationProvider.getApplicationContext())
        AppSharedPreference.clear()
        AppRouter.navigateTo(Screen.HomeScreen)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)
}

/** One step of letting the backend's replies arrive and delayed animations run. */
fun ComposeTestRule.settle() {
    mainClock.advanceTimeBy(100)
    waitForIdle()
    Thread.sleep(20)
}

/** Settles until the condition holds. */
fun ComposeTestRule.waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        settle()
    }
}

private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

/** Waits for the text on the screen itself: the bottom tabs' words don't count. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitFor("\"$text\"") { onAllNodes(hasText(text, substring) and !isTab).fetchSemanticsNodes().isNotEmpty() }

/** The quiz's answer buttons, whose first text is a year. */
val yearOption = SemanticsMatcher("a year option") {
    it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.toIntOrNull() != null && it.config.contains(SemanticsActions.OnClick)
}

/** Sets Home's question slider to count. */
fun ComposeTestRule.setQuestionSlider(count: Int) {
    onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        .performSemanticsAction(SemanticsActions.SetProgress) { it(count.toFloat()) }
}

/** A bottom tab by index (its word is also a screen title): 0 Home, 1 Learn, 2 Profile. */
fun ComposeTestRule.tab(index: Int): SemanticsNodeInteraction = onAllNodes(isTab)[index]
