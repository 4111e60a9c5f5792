/*
 * Describes one menu entry whose action receives a Context and a Boolean state it may change.
 */
package com.quarozo.upscquiz.features.profile.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState

data class MenuItem(
    val title: String,
    val iconRes: Int,
    val action: (Context, MutableState<Boolean>) -> Unit
)
