package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Row content for a button label: bold white "Play" text at 16sp.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
Text(text = "Play", color = Color.White,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold
)
}
