/*
 * Draws one trashed recording as a full-width card that shows the file's name without its
 * extension beside two icon buttons. The first button's click handler is a RestoreFileAction and
 * the second's is a DeleteForeverAction. Both are built for this file from the shared audio
 * controller, context and trash list state.
 */
package com.tormetro.vocinotes

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

internal class TrashItemContent(
  private val items: List<File>,
  private val audioController: AudioController,
  private val context: Context,
  private val trashFiles: MutableState<List<File>>,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // The index must lie within items, or this lookup throws.
    val file = items[index]
    Card(
      modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
      colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Weight 1f gives the name whatever width the buttons leave, and maxLines = 1 keeps it on
        // a single line.
        Text(file.nameWithoutExtension, modifier = Modifier.weight(1f), maxLines = 1)
        Row {
          // Keyed on the controller, file and context, so the handler survives recomposition and
          // is rebuilt only when one of them changes, for example when this slot shows a different
          // file.
          val restoreFileAction = remember(audioController, file, context) {
            RestoreFileAction(audioController, file, context, trashFiles)
          }
          IconButton(restoreFileAction) {
            Icon(Icons.Default.Refresh, contentDescription = null)
          }
          // Cached under the same keys as the restore handler.
          val deleteForeverAction = remember(audioController, file, context) {
            DeleteForeverAction(audioController, file, context, trashFiles)
          }
          IconButton(deleteForeverAction) {
            Icon(Icons.Default.Delete, contentDescription = null)
          }
        }
      }
    }
  }
}
