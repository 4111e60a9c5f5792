/*
 * Draws the profile menu rows and owns the flag that shows the clear-data dialog. Each row calls
 * its item's action with the context and that flag. The dialog is composed while the flag is true
 * and is handed the same flag.
 */
package com.quarozo.upscquiz.features.profile.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarozo.upscquiz.R
import com.quarozo.upscquiz.features.common.components.Width
import com.quarozo.upscquiz.features.profile.ui.ShowClearDataDialog

/**
 * The profile menu. Clear Data opens the confirmation dialog through showDialog.
 */
@Composable
fun MenuOptions(context: Context) {
    // Remembered so that the dialog stays open across recompositions until something sets the flag
    // back to false.
    val showDialog = remember { mutableStateOf(false) }
    // The list is rebuilt on each recomposition. The Clear Data action ignores the context and
    // only raises the flag.
    val items = listOf(
        MenuItem("Clear Data", R.drawable.ic_settings) { _, dialogState -> dialogState.value = true }
    )
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { item.action(context, showDialog) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(id = item.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                Width(12)
                Text(text = item.title)
            }
        }
    }
    // Composed after the menu, so the dialog appears as soon as a row click sets the flag.
    if (showDialog.value) {
        ShowClearDataDialog(context, showDialog)
    }
}
