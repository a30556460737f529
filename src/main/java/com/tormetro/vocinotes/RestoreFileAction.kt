/*
 * Click handler that restores one trashed file through AudioController, reloads trashFiles from
 * the controller and confirms with a toast.
 */
package com.tormetro.vocinotes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File

internal class RestoreFileAction(
    private val audioController: AudioController,
    private val file: File,
    private val context: Context,
    private val trashFiles: MutableState<List<File>>
) : () -> Unit {
    override fun invoke() {
        audioController.restoreFile(file)
        // This is refreshed after restoreFile so readers of the trash list see the change.
        trashFiles.value = audioController.trashFiles
        Toast.makeText(context, "Restored", Toast.LENGTH_SHORT).show()
    }
}
