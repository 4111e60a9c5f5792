/*
 * Shows the home screen: a scaffold with a "Home" top bar and bottom navigation around a scrolling
 * column of dashboard content. It asks the view model to fetch dashboard data once, and redraws
 * the content when the collected state changes.
 */
package com.quarozo.upscquiz.features.home.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.quarozo.upscquiz.features.common.components.CommonTopBar
import com.quarozo.upscquiz.features.common.components.Height
import com.quarozo.upscquiz.features.common.data.NavType
import com.quarozo.upscquiz.features.home.components.EraExpertApp
import com.quarozo.upscquiz.features.home.viewmodel.HomeViewModel
import com.quarozo.upscquiz.navigation.T3BottomNavigation

@Composable
fun HomeScreenV2(model: HomeViewModel = viewModel()) {
    val data = model.dashboardData.collectAsState()
    // Remembered, so the selected tab survives recomposition; starts at HOME and goes to the
    // bottom bar.
    val navItemState = remember {
        mutableStateOf(NavType.HOME)
    }
    // The constant Unit key runs the fetch once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.fetchDashboardData()
    }
    Scaffold(topBar = { CommonTopBar("Home") }, bottomBar = {
        T3BottomNavigation(
            navItemState = navItemState
        )
    }) {
        // Applying the scaffold padding keeps the list clear of the top and bottom bars.
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(it)) {
            item {
                Height(16)
                EraExpertApp(data.value)
                Height(60)
            }
        }
    }

}
