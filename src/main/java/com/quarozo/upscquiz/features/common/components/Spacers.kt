package com.quarozo.upscquiz.features.common.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed vertical gap of the given dp.
 */
@Composable
fun Height(dp: Int) {
    Spacer(modifier = Modifier.height(dp.dp))
}

/**
 * Fixed horizontal gap of the given dp.
 */
@Composable
fun Width(dp: Int) {
    Spacer(modifier = Modifier.width(dp.dp))
}
