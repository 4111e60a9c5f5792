/*
 * Robolectric tests of the profile screen: the stats it shows, the clear-data dialog and scrolling
 * on a short screen.
 */
package com.quarozo.upscquiz

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ProfileTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = TestApp.reset()

    /**
     * Reaches Profile through tab 2 of the bottom bar once the home screen is up.
     */
    private fun openProfile() {
        TestApp.launch()
        rule.waitForText("Home")
        rule.tab(2).performClick()
        rule.waitForText("Profile")
    }

    @Test
    fun profileShowsTheStatsAndClearDataZeroesThemAfterConfirming() {
        AppSharedPreference.CORRECT_ATTEMPT = 4
        AppSharedPreference.INCORRECT_ATTEMPTS = 2
        AppSharedPreference.TOTAL_ATTEMPTS = 6
        AppSharedPreference.MAX_STREAK = 3
        AppSharedPreference.CURRENT_STREAK = 1
        openProfile()
        // Checks the correct, incorrect, total and max-streak values. The current streak of 1 is
        // not checked.
        for (value in listOf("4", "2", "6", "3")) rule.onNodeWithText(value).assertExists()

        rule.onNodeWithText("Clear Data").performClick()
        rule.onNodeWithText("related information. \nAre you sure", substring = true).assertExists()
        // Cancel must close the dialog and leave the counters untouched.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Proceed").assertDoesNotExist()
        assertEquals(4, AppSharedPreference.CORRECT_ATTEMPT)

        rule.onNodeWithText("Clear Data").performClick()
        // Proceed zeroes all five counters, shows a toast and returns to Home.
        rule.onNodeWithText("Proceed").performClick()
        rule.waitForText("Home")
        assertEquals("Data cleared successfully", ShadowToast.getTextOfLatestToast())
        with(AppSharedPreference) {
            assertEquals(listOf(0, 0, 0, 0, 0), listOf(CORRECT_ATTEMPT, INCORRECT_ATTEMPTS, TOTAL_ATTEMPTS, MAX_STREAK, CURRENT_STREAK))
        }
    }

    /**
     * A screen 280 dp tall pushes Clear Data below the visible area, so the row must be scrolled
     * to.
     */
    @Test
    @Config(qualifiers = "h280dp")
    fun theLastMenuOptionScrollsClearOfTheBottomBar() {
        openProfile()
        val clearData = rule.onNodeWithText("Clear Data").performScrollTo().getBoundsInRoot()
        // After scrolling, the row's bottom must sit no lower than the top of the bottom bar's
        // tab, so the bar does not cover it.
        assertTrue(clearData.bottom <= rule.tab(2).getBoundsInRoot().top)
    }
}
