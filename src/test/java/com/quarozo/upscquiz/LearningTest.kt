/*
 * Tests the Learn tab end to end, and YearFactsPagingSource directly, against the backend that
 * RetrofitInstance points at.
 */
package com.quarozo.upscquiz

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.paging.PagingSource
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.fertilityvibes.retrofit.RetrofitInstance
import com.quarozo.upscquiz.data.retrofit.ApiService
import com.quarozo.upscquiz.features.home.viewmodel.YearFactsPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException

@RunWith(AndroidJUnit4::class)
class LearningTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun compassTabListsEveryFactPageByPageAndTheTabsLeaveIt() {
        TestApp.launch()
        rule.waitForText("Home")
        // Tab 1 is the compass item, whose first fact is from 1498.
        rule.tab(1).performClick()
        rule.waitForText("Vasco da Gama reached Calicut by the sea route around Africa.")
        rule.onNodeWithText("1498").assertExists()
        val last = "Mangalyaan entered orbit around Mars."
        // Swipes once per check until the last fact appears. Each swipe nears the end of the list,
        // so further pages load.
        rule.waitFor("the last fact") {
            rule.onNode(hasScrollAction()).performTouchInput { swipeUp() }
            rule.onAllNodesWithText(last).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("2014").assertExists()

        // Tabs 2, 1 and 0 then move to Profile, back to Learn and on to Home, each confirmed by
        // its title.
        rule.tab(2).performClick()
        rule.waitForText("Profile")
        rule.tab(1).performClick()
        rule.waitForText("Learn")
        rule.tab(0).performClick()
        rule.waitForText("This Day in History")
    }

    @Test
    fun pagesRunFromOneAndEndOnAnEmptyPageWhileAFailedCallIsALoadError() {
        val source = YearFactsPagingSource(RetrofitInstance.mRetrofit.create(ApiService::class.java))
        // Calls load directly as a refresh with the given key. The source ignores the load size of
        // 10.
        fun load(key: Int?) = runBlocking { source.load(PagingSource.LoadParams.Refresh(key, 10, false)) }

        val first = load(null) as PagingSource.LoadResult.Page
        assertEquals(10, first.data.size)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        // Page 5 holds only 4 facts yet still gets nextKey 6, because the source stops on an empty
        // page, not on a short one.
        val lastFull = load(5) as PagingSource.LoadResult.Page
        assertEquals(listOf(4, 6), listOf(lastFull.data.size, lastFull.nextKey))
        val empty = load(6) as PagingSource.LoadResult.Page
        assertTrue(empty.data.isEmpty())
        assertNull(empty.nextKey)
        // Key 0 is not 1, so the source requests it. The backend refuses with HTTP 400, and the
        // source wraps that response in an HttpException.
        val failed = load(0) as PagingSource.LoadResult.Error
        assertEquals(400, (failed.throwable as HttpException).code())
    }
}
