/*
 * Builds one AudioController and shows a Compose screen with a switch button and one lazy list,
 * which shows either the saved recordings or the trashed ones. Each list is held in remembered
 * state, filled from the controller. The row content for each list is given the controller, the
 * activity and the states it may change. Putting a file into fileToRename opens a rename dialog,
 * which renames the file through the controller and then reloads the saved list.
 */
package com.tormetro.vocinotes

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import java.io.File

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val audioController = AudioController(this)
        setContent {
            // The state holds one list read from disk. A change to the folders shows up only after
            // code assigns a fresh list to the state.
            val savedFiles = remember { mutableStateOf(audioController.files) }
            val trashFiles = remember { mutableStateOf(audioController.trashFiles) }
            val fileToRename = remember { mutableStateOf<File?>(null) }
            // Starts false, so the saved recordings are listed first.
            var showTrash by remember { mutableStateOf(false) }
            Column {
                // Each list is read afresh from the controller when it is shown.
                TextButton({
                    showTrash = !showTrash
                    if (showTrash) trashFiles.value = audioController.trashFiles else savedFiles.value = audioController.files
                }) {
                    // The label names the list that a click switches to, not the one on screen:
                    // while the trash is shown it reads "Saved".
                    Text(if (showTrash) "Saved" else "Trash")
                }
                LazyColumn {
                    if (showTrash) {
                        val items = trashFiles.value
                        // Rows are keyed by file name. Names within one folder are unique, so the
                        // keys do not collide.
                        items(
                            items.size,
                            TrashItemKey(File::getName, items),
                            TrashItemContentType(TrashItemDefaultContentType, items)
                        ) { TrashItemContent(items, audioController, this@MainActivity, trashFiles)(this, it) }
                    } else {
                        val items = savedFiles.value
                        items(
                            items.size,
                            SavedItemKey(File::getName, items),
                            SavedItemContentType(SavedItemDefaultContentType, items)
                        ) {
                            SavedItemContent(items, audioController, this@MainActivity, fileToRename, savedFiles)(this, it)
                        }
                    }
                }
            }
            // Drawn outside the Column, and only while a file is waiting to be renamed. Cancel and
            // dismissal both clear the state, which closes the dialog.
            fileToRename.value?.let { file ->
                var newName by remember(file) { mutableStateOf(file.nameWithoutExtension) }
                AlertDialog(
                    onDismissRequest = { fileToRename.value = null },
                    confirmButton = {
                        TextButton({
                            // The rename runs before the list is reread, so the new name shows.
                            // Clearing fileToRename last closes the dialog. A blank draft keeps
                            // this button disabled.
                            audioController.renameFile(file, newName)
                            savedFiles.value = audioController.files
                            fileToRename.value = null
                        }, enabled = newName.isNotBlank()) { Text("Rename") }
                    },
                    dismissButton = { TextButton({ fileToRename.value = null }) { Text("Cancel") } },
                    text = { TextField(newName, { newName = it }) }
                )
            }
        }
    }
}
