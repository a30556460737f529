/*
 * Click handler that only sets fileToRename to its file and touches nothing on disk.
 */
package com.tormetro.vocinotes

import androidx.compose.runtime.MutableState
import java.io.File

internal class RenameFileAction(
    private val file: File,
    private val fileToRename: MutableState<File?>
) : () -> Unit {
    override fun invoke() { fileToRename.value = file }
}
