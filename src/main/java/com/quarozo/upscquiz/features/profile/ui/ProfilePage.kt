/*
 * Builds the profile screen: a scaffold with a top bar and bottom navigation wraps a scrolling
 * list holding a short header, four stat cards and MenuOptions. AccountStats reads counters from
 * AppSharedPreference and lays them out as EduAccountCategory cards, two to a row.
 * ShowClearDataDialog is shown and hidden through a MutableState<Boolean> that its caller owns.
 * Confirming the dialog closes it and then calls clearUserData, which zeroes the counters, shows a
 * toast and navigates to the home screen.
 */
package com.quarozo.upscquiz.features.profile.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quarozo.upscquiz.R
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference
import com.quarozo.upscquiz.features.common.components.Height
import com.quarozo.upscquiz.features.common.components.Width
import com.quarozo.upscquiz.features.common.data.NavType
import com.quarozo.upscquiz.features.profile.ui.components.MenuOptions
import com.quarozo.upscquiz.navigation.AppRouter
import com.quarozo.upscquiz.navigation.Screen
import com.quarozo.upscquiz.navigation.T3BottomNavigation
import com.quarozo.upscquiz.ui.theme.eduCat1
import com.quarozo.upscquiz.ui.theme.eduCat3
import com.quarozo.upscquiz.ui.theme.eduCat4
import com.quarozo.upscquiz.ui.theme.eduCat6

@Composable
fun ProfilePage() {
    val context = LocalContext.current
    // Starts at PROFILE so the bottom bar marks this page. remember keeps the value across
    // recompositions, but a fresh instance of the page starts at PROFILE again.
    val navItemState = remember { mutableStateOf(NavType.PROFILE) }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Profile") }) },
        bottomBar = { T3BottomNavigation(navItemState = navItemState) }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .padding(bottom = 24.dp)
        ) {
            // All content sits in a single item, so the list treats the header, stats and menu as
            // one block that scrolls together.
            item {
                Height(12)
                EduAccountHeader()
                Height(24)
                AccountStats()
                Height(24)
                MenuOptions(context)
            }
        }
    }
}

@Composable
fun EduAccountHeader() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = "Check your progress stats here!",
            textAlign = TextAlign.Center
        )
    }
}

/**
 * icon must be a drawable resource id for painterResource. bgColor is used twice: at 30% alpha for
 * the circle behind the icon and at full strength to tint the icon. value is shown exactly as
 * passed.
 */
@Composable
fun EduAccountCategory(icon: Int, bgColor: Color, title: String, value: String) {
    // The border comes before the padding, so it is drawn at the outer edge and the content sits
    // 16dp inside it.
    Box(
        modifier = Modifier
            .border(
                1.dp,
                Color.Gray.copy(alpha = 0.3f),
                RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // clip comes first, so the translucent background fills a circle. With size 40dp and
            // then 10dp padding on each side, the icon itself is drawn in the inner 20dp (40 −
            // 2×10).
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(bgColor.copy(alpha = 0.3f))
                    .size(40.dp)
                    .padding(10.dp),
                colorFilter = ColorFilter.tint(bgColor)
            )
            Spacer(Modifier.width(10.dp))
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, style = TextStyle(fontWeight = FontWeight.Bold))
                Text(text = value)
            }
        }
    }
}

@Composable
fun AccountStats() {
    // Each card's Box gets weight(1f), so the two cards split equally the width left after the
    // 16dp side padding and the Width(16) gap.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The counter is converted with toString, so a value of 0 shows as "0".
            EduAccountCategory(
                icon = R.drawable.edu_ic_material,
                bgColor = eduCat1,
                title = "Correct",
                value = AppSharedPreference.CORRECT_ATTEMPT.toString()
            )
        }
        Width(16)
        Box(modifier = Modifier.weight(1f)) {
            EduAccountCategory(
                icon = R.drawable.edu_ic_score,
                bgColor = eduCat6,
                title = "Incorrect",
                value = AppSharedPreference.INCORRECT_ATTEMPTS.toString()
            )
        }
    }

    // AccountStats emits a row, this spacer and a second row with no wrapping container, so how
    // they are arranged depends on the composable that calls it.
    Height(16)

    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.weight(1f)) {
            EduAccountCategory(
                icon = R.drawable.edu_ic_friend,
                bgColor = eduCat3,
                title = "Attempts",
                value = AppSharedPreference.TOTAL_ATTEMPTS.toString()
            )
        }
        Width(16)
        Box(modifier = Modifier.weight(1f)) {
            EduAccountCategory(
                icon = R.drawable.edu_ic_friend,
                bgColor = eduCat4,
                title = "Max Streak",
                value = AppSharedPreference.MAX_STREAK.toString()
            )
        }
    }
}


/**
 * The caller decides when to compose this dialog. Every way out sets showDialog to false: a
 * dismiss request (outside tap or back), Cancel, or Proceed.
 */
@Composable
fun ShowClearDataDialog(context: Context, showDialog: MutableState<Boolean>) {

    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            Button(onClick = {
                showDialog.value = false
                clearUserData(context)
            }) {
                Text("Proceed")
            }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) {
                Text("Cancel")
            }
        },
        title = { Text("Clear Data") },
        text = { Text("This will clear all your saved data including login credentials, quiz data, and other related information. \nAre you sure you want to proceed?") }
    )
}

/**
 * Resets five counters to 0, including CURRENT_STREAK, which this screen does not display. It then
 * shows a short toast using the given context and routes to Screen.HomeScreen through AppRouter.
 */
fun clearUserData(context: Context) {
    AppSharedPreference.CORRECT_ATTEMPT = 0
    AppSharedPreference.INCORRECT_ATTEMPTS = 0
    AppSharedPreference.TOTAL_ATTEMPTS = 0
    AppSharedPreference.CURRENT_STREAK = 0
    AppSharedPreference.MAX_STREAK = 0
    Toast.makeText(context, "Data cleared successfully", Toast.LENGTH_SHORT).show()
    AppRouter.navigateTo(Screen.HomeScreen)
}
