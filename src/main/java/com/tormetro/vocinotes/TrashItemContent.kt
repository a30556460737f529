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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * Draws one row of the trash list with restore and delete buttons for a single file.
 */
private class TrashItemContent(
  private val items: List<File>,
  private val audioController: AudioController,
  private val context: Context,
  private val trashFiles: MutableState<List<File>>,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // The index must lie within items, or the lookup throws.
    val file = items[index]
    Card(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp),
      colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Weight gives the name the leftover width, so the buttons stay visible beside long names.
        Text(file.nameWithoutExtension, modifier = Modifier.weight(1f), maxLines = 1)
        Row(verticalAlignment = Alignment.Top) {
          IconButton(
            {
              audioController.restoreFile(file, context)
              // Assigning a new list (minus drops the first equal file) lets the state change
              // recompose and drop the row.
              trashFiles.value = trashFiles.value - file
            }
          ) {
            Icon(Icons.Default.Refresh, contentDescription = null)
          }
          IconButton(
            {
              // The delete runs first, then the file leaves the shown list.
              audioController.deleteFile(file, context)
              trashFiles.value = trashFiles.value - file
            }
          ) {
            Icon(Icons.Default.Delete, contentDescription = null)
          }
        }
      }
    }
  }
}
