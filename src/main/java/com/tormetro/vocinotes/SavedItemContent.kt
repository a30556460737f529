/*
 * Draws one saved recording as a full-width card whose body comes from SavedItemCard, which gets
 * the file at the given index plus the shared audio controller, context, rename-target state and
 * saved-file list state. Its invoke takes a lazy-item scope and an index, the shape of a lazy
 * list's per-item content callback.
 */
package com.tormetro.vocinotes

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

internal class SavedItemContent(
  private val items: List<File>,
  private val audioController: AudioController,
  private val context: Context,
  private val fileToRename: MutableState<File?>,
  private val savedFiles: MutableState<List<File>>,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // The index must lie within items, or this lookup throws.
    val file = items[index]
    Card(
      modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
      colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
      content = SavedItemCard(
        file = file,
        audioController = audioController,
        context = context,
        fileToRename = fileToRename,
        savedFiles = savedFiles
      )
    )
  }
}
