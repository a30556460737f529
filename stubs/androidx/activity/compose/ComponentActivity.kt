// Stand-in for androidx.activity.compose.setContent, which is not served here: it keeps the
// composable on the activity instead of drawing it in a window.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = content
}
