package com.quarozo.upscquiz.ui.theme

import androidx.compose.ui.graphics.Color

// Accents of the profile's stat cards
val eduCat1 = Color(0xFF3F51B5)
val eduCat3 = Color(0xFF009688)
val eduCat4 = Color(0xFFFF9800)
val eduCat6 = Color(0xFFE91E63)
