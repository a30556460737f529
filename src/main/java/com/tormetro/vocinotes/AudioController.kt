package com.tormetro.vocinotes

import android.content.Context
import android.media.MediaPlayer
import java.io.File

/**
 * Keeps recordings in filesDir/recordings and trashed ones in filesDir/trash, and plays them.
 */
internal class AudioController(context: Context) {
    private val recordingsDir = File(context.filesDir, "recordings").apply { mkdirs() }
    private val trashDir = File(context.filesDir, "trash").apply { mkdirs() }
    private var mediaPlayer: MediaPlayer? = null

    val files: List<File> get() = recordingsDir.listFiles().orEmpty().sortedBy { it.name }
    val trashFiles: List<File> get() = trashDir.listFiles().orEmpty().sortedBy { it.name }

    fun deleteFile(file: File) { file.renameTo(File(trashDir, file.name)) }

    fun restoreFile(file: File) { file.renameTo(File(recordingsDir, file.name)) }

    fun permanentlyDeleteFile(file: File) { file.delete() }

    // The new name keeps the file's folder and extension.
    fun renameFile(file: File, newName: String) {
        file.renameTo(File(file.parentFile, newName + file.name.removePrefix(file.nameWithoutExtension)))
    }

    // Releases the player of the previous file before playing this one.
    fun playAudio(file: File) {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(file.path)
            prepare()
            start()
        }
    }
}
