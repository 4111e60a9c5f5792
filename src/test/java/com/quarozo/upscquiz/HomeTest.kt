/*
 * Robolectric tests that the home screen shows the backend's daily fact and the stored accuracy.
 */
package com.quarozo.upscquiz

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.fertilityvibes.retrofit.RetrofitInstance
import com.quarozo.upscquiz.data.retrofit.ApiService
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun homeShowsTheServersDailyFactAndTheStoredAccuracy() {
        // Three correct answers out of four stored attempts should display as 75%.
        AppSharedPreference.CORRECT_ATTEMPT = 3
        AppSharedPreference.TOTAL_ATTEMPTS = 4
        // Fetches the expected fact straight from the same backend through RetrofitInstance, so
        // the test does not hard-code it.
        val daily = runBlocking { RetrofitInstance.mRetrofit.create(ApiService::class.java).getDashboardData() }
            .body()!!.data.dailyFact
        // The stats are written before launch, so the first screen already has them.
        TestApp.launch()
        rule.waitForText(daily.fact)
        rule.onNodeWithText(daily.year.toString()).assertExists()
        rule.waitForText("Home")
        rule.onNodeWithText("75%").assertExists()
        rule.onNodeWithText("This Day in History").assertExists()
        rule.onNodeWithContentDescription("Play").assertExists()
        rule.onNodeWithText("You've answered correctly:").assertExists()
    }

    @Test
    fun noAttemptsYetShowZeroPercent() {
        TestApp.launch()
        rule.waitForText("0%")
        rule.onNodeWithText("0 correct of 0 attempts").assertExists()
    }
}
