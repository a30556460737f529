// Stand-in for androidx.activity.ComponentActivity, Android's host for Compose content, which is not
// served here: a plain Activity that keeps the content given to setContent, so that a Compose host
// (in the tests, Compose's desktop test host) can show it.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    var content: (@Composable () -> Unit)? = null
}
