/*
 * Composes the Learn screen: a top bar, the bottom navigation and a lazy list fed by the paged
 * year facts of LearningViewModel.
 */
package com.quarozo.upscquiz.features.learning.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.quarozo.upscquiz.features.common.components.CommonTopBar
import com.quarozo.upscquiz.features.common.data.NavType
import com.quarozo.upscquiz.features.learning.viewmodel.LearningViewModel
import com.quarozo.upscquiz.navigation.T3BottomNavigation

/**
 * The year facts, loaded page by page as the list scrolls.
 */
@Composable
fun LearningScreen(model: LearningViewModel = viewModel()) {
    // Collects the paged flow into LazyPagingItems, which recomposes the list as pages arrive.
    val facts = model.yearFacts.collectAsLazyPagingItems()
    // Starts on COMPASS so the bottom navigation marks this screen's item as the current one.
    val navItemState = remember { mutableStateOf(NavType.COMPASS) }
    Scaffold(topBar = { CommonTopBar("Learn") }, bottomBar = {
        T3BottomNavigation(navItemState = navItemState)
    }) {
        // The padding from Scaffold keeps the list clear of the top and bottom bars.
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(it)) {
            // facts[index] can return null for a slot that has not loaded yet, and such rows are
            // skipped. The index access itself prompts the next page to load as the end nears.
            items(facts.itemCount) { index ->
                facts[index]?.let { fact ->
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)) {
                        Text(
                            text = fact.year.toString(),
                            color = Color(0xFF1976D2),
                            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
                        )
                        Text(text = fact.fact, style = MaterialTheme.typography.body1)
                    }
                    Divider()
                }
            }
        }
    }
}
