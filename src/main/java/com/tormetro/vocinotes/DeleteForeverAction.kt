/*
 * Click handler that permanently deletes one file through AudioController, then reloads the shared
 * trash list and shows a short toast.
 */
package com.tormetro.vocinotes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File

internal class DeleteForeverAction(
    private val audioController: AudioController,
    private val file: File,
    private val context: Context,
    private val trashFiles: MutableState<List<File>>
) : () -> Unit {
    override fun invoke() {
        audioController.permanentlyDeleteFile(file)
        // This is read after the delete, so composables that read trashFiles see the list as it is
        // once the file is gone.
        trashFiles.value = audioController.trashFiles
        Toast.makeText(context, "Deleted permanently", Toast.LENGTH_SHORT).show()
    }
}
