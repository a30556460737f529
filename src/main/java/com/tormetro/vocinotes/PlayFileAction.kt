/*
 * Click handler that only passes its file to AudioController.playAudio.
 */
package com.tormetro.vocinotes

import java.io.File

internal class PlayFileAction(
    private val audioController: AudioController,
    private val file: File
) : () -> Unit {
    override fun invoke() {
        audioController.playAudio(file)
    }
}
