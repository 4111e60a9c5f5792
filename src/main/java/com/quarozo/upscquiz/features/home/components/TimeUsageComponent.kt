/*
 * Shows a column of three stat rows, each drawn by TimeUsageItem as a tinted icon beside a caption
 * and a value line. TimeUsageComponent sets each row's icon, colour and text in a fixed order.
 * TimeUsageItem only lays out what it is given and holds no state.
 */
package com.quarozo.upscquiz.features.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.quarozo.upscquiz.R
import com.quarozo.upscquiz.data.sharedPreferences.AppSharedPreference

@Composable
fun TimeUsageComponent() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Each label is the string form of an AppSharedPreference member followed by " questions",
        // so the row shows whatever that member holds when this composes.
        TimeUsageItem(
            icon = painterResource(id = R.drawable.home),
            color = Color(0xFF2196F3),
            label = "${AppSharedPreference.CORRECT_ATTEMPT} questions",
            description = "You've answered correctly:"
        )



        TimeUsageItem(
            icon = painterResource(id = R.drawable.calendar1),
            color = Color(0xFFFFC107),
            label = "${AppSharedPreference.MAX_STREAK} questions",
            description = "Your max streak is:"
        )


        TimeUsageItem(
            icon = painterResource(id = R.drawable.carrot),
            color = Color(0xFF4CAF50),
            label = "${AppSharedPreference.TOTAL_ATTEMPTS} questions",
            description = "Your total attempts:"
        )
    }
}

@Composable
fun TimeUsageItem(icon: Painter, color: Color, label: String, description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // Row splits its width left after the fixed 16dp spacer between weighted children at 0.1
        // to 0.8. With 306dp of width, 290dp remains, so the icon gets about 32dp and the text
        // column about 258dp. size(36.dp) mainly fixes the icon's height.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .weight(0.1f),
            tint = color
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caption comes first in the smaller body2 style, and the value sits below it in
            // the larger h6 style.
            Text(text = description, style = MaterialTheme.typography.body2)
            Text(text = label, style = MaterialTheme.typography.h6)
        }

    }
}
