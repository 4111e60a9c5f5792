/*
 * Tests two pieces in isolation: the change notifications from AppSharedPreference, and how
 * BottomBar reports taps and routes.
 */
package com.quarozo.upscquiz

import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.BottomBar
import com.quarozo.upscquiz.navigation.DashboardSection
import com.quarozo.upscquiz.navigation.Screen
import com.quarozo.upscquiz.navigation.navigateFromBottombar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PartsTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun aRegisteredListenerHearsEachStoredKeyUntilUnregistered() {
        val heard = mutableListOf<String?>()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> heard += key }
        // Listens while two counters are written, and the keys must arrive in write order.
        AppSharedPreference.registerOnSharedPreferenceChangeListener(listener)
        AppSharedPreference.TOTAL_ATTEMPTS = 1
        AppSharedPreference.CORRECT_ATTEMPT = 1
        // Idles the main looper because preference listeners are called on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("total_attempts", "correct_attempts"), heard)

        AppSharedPreference.unregisterOnSharedPreferenceChangeListener(listener)
        // Unregistering null must not throw. After unregistering, the next write adds nothing, so
        // the list stays at 2.
        AppSharedPreference.unregisterOnSharedPreferenceChangeListener(null)
        AppSharedPreference.TOTAL_ATTEMPTS = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, heard.size)
    }

    @Test
    fun bottomBarReportsTheTappedSectionAndOnlyHomeRoutes() {
        // Starts on Profile so that a route to Home can be observed.
        AppRouter.navigateTo(Screen.ProfileScreen)
        val reported = mutableListOf<DashboardSection>()
        rule.setContent {
            // Local state holds the selected section so that the bar redraws its selection after
            // each tap.
            var current by remember { mutableStateOf(DashboardSection.Profile) }
            BottomBar(DashboardSection.values().toList(), current) {
                reported += it
                current = it
                navigateFromBottombar(it.name)
            }
        }
        // Tab 0 is Calendar: it is reported and selected but does not change the route.
        rule.tab(0).performClick()
        rule.onNodeWithText("Calendar").assertExists()
        rule.tab(0).assertIsSelected()
        assertEquals(Screen.ProfileScreen, AppRouter.currentScreen.value)

        // Tab 2 is Home, whose name makes navigateFromBottombar switch AppRouter to the home
        // screen.
        rule.tab(2).performClick()
        assertEquals(listOf(DashboardSection.Calendar, DashboardSection.Home), reported)
        assertEquals(Screen.HomeScreen, AppRouter.currentScreen.value)
    }
}
