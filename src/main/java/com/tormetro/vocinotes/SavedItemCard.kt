package com.tormetro.vocinotes

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.io.File

/**
 * The card content of a saved recording: that file's FileRowContent.
 */
internal fun SavedItemCard(
  file: File,
  audioController: AudioController,
  context: Context,
  fileToRename: MutableState<File?>,
  savedFiles: MutableState<List<File>>,
): @Composable ColumnScope.() -> Unit = { FileRowContent(file, audioController, context, fileToRename, savedFiles) }
