/*
 * Draws a bottom navigation bar with one item for each section passed in. The item equal to
 * currentSection is highlighted, and taps are reported back through the callback. The bar does not
 * store the selection, so the caller must update currentSection itself. navigateFromBottombar maps
 * a section name string to an AppRouter destination.
 */
package com.quarozo.upscquiz.navigation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BottomBar(
    items: List<DashboardSection>,
    currentSection: DashboardSection,
    onSectionSelected: (DashboardSection) -> Unit
) {

    BottomNavigation(modifier=Modifier.height(55.dp),
        backgroundColor=MaterialTheme.colors.background,
        contentColor = contentColorFor(MaterialTheme.colors.background)) {

        items.forEach { section ->

            val isSelected = section == currentSection

            // The selected item shows the section's selected drawable instead of its normal one.
            val icon = if (isSelected) {
                section.selectedIcon
            } else {
                section.icon
            }

            // With alwaysShowLabel false, only the selected item shows its label. Clicking does
            // not move the highlight until the caller passes a new currentSection.
            BottomNavigationItem(
                selected = isSelected,
                onClick = {
                    onSectionSelected(section)},

                icon = {
                    Icon(painterResource(icon),
                        contentDescription = "Bottom nav icons",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = 0.dp, top = 2.dp, end = 0.dp, bottom = 0.dp))
                },

                label = {
                    Text(section.name,
                        modifier = Modifier.padding(horizontal =0.dp, vertical = 10.dp),
                        fontSize = 10.sp)
                },
                alwaysShowLabel = false
            )

        }
    }
}
/**
 * Only "Home" is matched. For example, DashboardSection.Home.name goes to HomeScreen, while
 * "Profile" or any other string does nothing.
 */
fun navigateFromBottombar(screen: String){
    when(screen){
        "Home" -> AppRouter.navigateTo(Screen.HomeScreen)
    }
}
