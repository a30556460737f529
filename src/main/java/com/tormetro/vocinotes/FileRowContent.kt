/*
 * Draws one saved recording as a row: the name fills the leftover width and three icon buttons sit
 * on the right. Each button's handler is an action object kept in remember, so recompositions
 * reuse it until its keys change. Renaming only records the file in fileToRename, while trashing
 * goes through AudioController and then refreshes savedFiles.
 */
package com.tormetro.vocinotes

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

// Card content for a saved recording: name plus play, rename and trash buttons.
@Composable
internal fun ColumnScope.FileRowContent(
    file: File,
    audioController: AudioController,
    context: Context,
    fileToRename: MutableState<File?>,
    savedFiles: MutableState<List<File>>
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // weight(1f) gives the name only the width the button row leaves, and maxLines = 1 clips a
        // long name instead of pushing the buttons off the row.
        Text(file.nameWithoutExtension, Modifier.weight(1f), maxLines = 1)
        Row {
            val playFileAction = remember(audioController, file) { PlayFileAction(audioController, file) }
            IconButton(onClick = playFileAction) {
                Icon(Icons.Default.PlayArrow, contentDescription = null)
            }
            // The key is file alone, so the action keeps the fileToRename object it was first
            // built with until file changes.
            val renameFileAction = remember(file) { RenameFileAction(file, fileToRename) }
            IconButton(onClick = renameFileAction) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
            // savedFiles is not a key either, so the same rule applies to it.
            val moveToTrashAction = remember(audioController, file, context) {
                MoveToTrashAction(audioController, file, context, savedFiles)
            }
            IconButton(onClick = moveToTrashAction) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}
