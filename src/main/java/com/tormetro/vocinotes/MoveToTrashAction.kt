/*
 * Click handler that moves one recording to trash with AudioController.deleteFile, then reloads
 * savedFiles from audioController.files and shows a toast.
 */
package com.tormetro.vocinotes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File

internal class MoveToTrashAction(
    private val audioController: AudioController,
    private val file: File,
    private val context: Context,
    private val savedFiles: MutableState<List<File>>
) : () -> Unit {
    override fun invoke() {
        audioController.deleteFile(file)
        // This is read after deleteFile so the list reflects the move.
        savedFiles.value = audioController.files
        Toast.makeText(context, "Moved to trash", Toast.LENGTH_SHORT).show()
    }
}
