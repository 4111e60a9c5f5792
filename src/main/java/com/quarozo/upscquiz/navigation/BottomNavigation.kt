/*
 * Draws a bottom bar with three items: Home, Learn and Profile. The selected item is held in a
 * MutableState<NavType> that the caller owns. Clicking an item first writes that item's NavType
 * into the state, then asks AppRouter to open the matching Screen, so the highlight and the route
 * change together. The composable reads navItemState.value, so the bar recomposes whenever that
 * state changes. On each recompose, T3BottomNavigationIcon switches every icon between its filled
 * and outlined drawable and between the selected and unselected tint.
 */
package com.quarozo.upscquiz.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarozo.upscquiz.R
import com.quarozo.upscquiz.features.common.data.NavType

/**
 * Selection changes only through these clicks. If a screen is opened some other way without
 * writing navItemState, the bar keeps highlighting the old item.
 */
@Composable
fun T3BottomNavigation(navItemState: MutableState<NavType>) {
    BottomNavigation(
        backgroundColor = MaterialTheme.colors.surface
    ) {
        // HOME
        BottomNavigationItem(
            selected = navItemState.value == NavType.HOME,
            onClick = {
                navItemState.value = NavType.HOME
                AppRouter.navigateTo(Screen.HomeScreen)
            },
            icon = {
                T3BottomNavigationIcon(
                    imageRes =
                    when (navItemState.value) {
                        // Each icon depends only on whether the current value equals that item's
                        // type. For example, with COMPASS selected, Home shows t3_ic_home and
                        // Learn shows t3_ic_compass_fill.
                        NavType.HOME -> R.drawable.t3_ic_home_fill
                        else -> R.drawable.t3_ic_home
                    }, value = navItemState.value, itemType = NavType.HOME
                )
            },
            label = { Text("Home") },
        )

        // COMPASS
        BottomNavigationItem(
            selected = navItemState.value == NavType.COMPASS,
            onClick = {
                navItemState.value = NavType.COMPASS
                AppRouter.navigateTo(Screen.LearningScreen)
            },
            icon = {
                T3BottomNavigationIcon(
                    imageRes =
                    when (navItemState.value) {
                        // This is the same rule as Home, with the compass drawables.
                        NavType.COMPASS -> R.drawable.t3_ic_compass_fill
                        else -> R.drawable.t3_ic_compass
                    }, value = navItemState.value, itemType = NavType.COMPASS,
                )
            },
            label = { Text("Learn") },
        )

        // PROFILE
        BottomNavigationItem(
            selected = navItemState.value == NavType.PROFILE,
            onClick = {
                navItemState.value = NavType.PROFILE
                AppRouter.navigateTo(Screen.ProfileScreen)
            },
            icon = {
                T3BottomNavigationIcon(
                    imageRes =
                    when (navItemState.value) {
                        // Profile's drawables follow a different naming pattern but the same rule:
                        // the filled one when selected, the outlined one otherwise.
                        NavType.PROFILE -> R.drawable.person_filled_3
                        else -> R.drawable.person_outlined_3
                    }, value = navItemState.value, itemType = NavType.PROFILE
                )
            },
            label = { Text("Profile") },
        )
    }
}

/**
 * itemType is the NavType this icon belongs to, and value is the current selection. They are only
 * compared for equality, so swapping them gives the same tint.
 */
@Composable
fun T3BottomNavigationIcon(imageRes: Int, itemType: NavType, value: NavType) {
    // The selected item is tinted blue, the others use the theme's onSecondary colour
    val colorFilter =
        ColorFilter.tint(
            if (value == itemType) Color(0xff2196F3)
            else
                MaterialTheme.colors.onSecondary
        )

    // The fixed 24 by 24 dp size makes every drawable the same size on screen. With a null
    // contentDescription the icon is not described to accessibility services, so the item's Text
    // label names it.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier
            .height(24.dp)
            .width(24.dp),
        colorFilter = colorFilter
    )
}
