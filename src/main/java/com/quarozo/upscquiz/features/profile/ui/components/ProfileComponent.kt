/*
 * Builds a fixed profile header with Jetpack Compose. ProfileComponent stacks four pieces in a
 * centered column, top to bottom: an avatar, a name and subscription line, follow counts, and a
 * pair of buttons. It puts a 16dp spacer before each piece after the avatar. None of the functions
 * take parameters or hold state. All text is hard-coded, and only theme typography and a drawable
 * resource come from outside.
 */
package com.quarozo.upscquiz.features.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarozo.upscquiz.R

@Composable
fun ProfileComponent() {
    // fillMaxWidth with CenterHorizontally centers every child across the full width left after
    // 16dp padding on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ProfileImage()

        // Profile Name and Subscription
        Spacer(modifier = Modifier.height(16.dp))
        ProfileInfo()

        // Following and Followers
        Spacer(modifier = Modifier.height(16.dp))
        ProfileStats()

        // Action Buttons
        Spacer(modifier = Modifier.height(16.dp))
        ActionButtons()
    }

}

@Composable
fun ProfileImage() {
    // Modifier order matters here. size fixes the box at 80dp, then padding insets it by 4dp, so
    // the gray circle is drawn in the inner 72dp square. fillMaxSize then fills those 72dp rather
    // than enlarging the box.
    Box(
        modifier = Modifier
            .size(80.dp)
            .padding(4.dp)
            .background(Color.Gray, shape = CircleShape)
            .fillMaxSize()
    ,contentAlignment = Alignment.Center
    ) {
        // At 70dp the centered icon fits within the 72dp circle, leaving 1dp on each side.
        Icon(
            painter = painterResource(id = R.drawable.carrot),
            contentDescription = "Profile Image",
            modifier = Modifier.size(70.dp)
        )
    }
}

@Composable
fun ProfileInfo() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // copy keeps the theme's h6 settings and overrides only the weight.
        Text(
            text = "Jordan Rivers",
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
        // Only the size changes to 14sp; the rest comes from the theme's body2.
        Text(
            text = "6 months. Expire at 14 Jul 2021",
            style = MaterialTheme.typography.body2.copy(fontSize = 14.sp)
        )
    }
}

@Composable
fun ProfileStats() {
    // spacedBy adds 24dp between the two labels only, not at the row's edges.
    Row(
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "12 Following",
            style = MaterialTheme.typography.body2
        )
        Text(
            text = "4 Followers",
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun ActionButtons() {
    // The two controls sit 16dp apart, and the parent column centers the row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            onClick = { },
        ) {
            Text("Edit")
        }
        IconButton(
            onClick = { }
        ) {
            Text("Share")
        }
    }
}
