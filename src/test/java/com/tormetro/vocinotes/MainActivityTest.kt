/*
 * Robolectric tests that write files into the app's recordings and trash folders, launch
 * MainActivity and show the content it stored in a Compose test host. Buttons are clicked by text
 * or by position, and each test then checks the files on disk, the visible rows, the MediaPlayer
 * shadows or the latest toast.
 */
package com.tormetro.vocinotes

import android.media.MediaPlayer
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runComposeUiTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * These are the folders AudioController uses under the same filesDir.
     */
    private val filesDir = RuntimeEnvironment.getApplication().filesDir
    private val recordings = File(filesDir, "recordings")
    private val trash = File(filesDir, "trash")

    // Writes the files, launches MainActivity and shows the content it set.
    private fun launch(vararg files: File, test: ComposeUiTest.() -> Unit) {
        // The files are written before launch so the first read of each list sees them. mkdirs is
        // needed because the folders may not exist yet.
        files.forEach { it.parentFile!!.mkdirs(); it.writeText("audio") }
        // setup() runs onCreate, which stores the content read below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runComposeUiTest {
            setContent { activity.content!!() }
            test()
        }
    }

    // The buttons in order: the list switch, then each row's buttons.
    private fun ComposeUiTest.button(index: Int) = onAllNodes(hasClickAction())[index]

    @Test
    fun startShowsEachRecordingByName() = launch(File(recordings, "first.m4a"), File(recordings, "second.m4a")) {
        onNodeWithText("first").assertExists()
        onNodeWithText("second").assertExists()
        // One list switch plus three buttons per saved row (play, rename, trash) gives 1 + 2 × 3 =
        // 7.
        onAllNodes(hasClickAction()).assertCountEquals(7)
    }

    @Test
    fun playStartsPlayerOnFile() {
        val file = File(recordings, "memo.m4a")
        // Gives the path media info with a duration of 1000 and no preparation delay, so the
        // shadow player can load the file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Players are recorded in creation order, so players[0] comes from the first click and
        // players[1] from the second.
        ShadowMediaPlayer.setCreateListener { created, _ -> players += created }
        launch(file) {
            button(1).performClick()
            assertTrue(players[0].isPlaying)
            assertEquals(DataSource.toDataSource(file.path), shadowOf(players[0]).dataSource)
            // Playing again releases the player that played before.
            button(1).performClick()
            // END is the state release() leaves a player in.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
            assertTrue(players[1].isPlaying)
        }
    }

    @Test
    fun moveToTrashMovesFileAndDropsRow() = launch(File(recordings, "memo.m4a")) {
        // With one row, index 3 is that row's trash button: 0 is the switch, 1 play, 2 rename.
        button(3).performClick()
        assertTrue(File(trash, "memo.m4a").exists())
        assertFalse(File(recordings, "memo.m4a").exists())
        onNodeWithText("memo").assertDoesNotExist()
        assertEquals("Moved to trash", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun trashButtonShowsTrashedFiles() = launch(File(recordings, "kept.m4a"), File(trash, "old.m4a")) {
        // The switch reads "Trash" at start, because the saved list is shown first.
        onNodeWithText("Trash").performClick()
        onNodeWithText("old").assertExists()
        onNodeWithText("kept").assertDoesNotExist()
        onNodeWithText("Saved").performClick()
        onNodeWithText("kept").assertExists()
    }

    @Test
    fun restoreMovesFileBack() = launch(File(trash, "memo.m4a")) {
        onNodeWithText("Trash").performClick()
        // In the trash view with one row, index 1 is restore and index 2 is delete forever.
        button(1).performClick()
        assertTrue(File(recordings, "memo.m4a").exists())
        // After the restore, the row leaves the trash list now on screen.
        onNodeWithText("memo").assertDoesNotExist()
        assertEquals("Restored", ShadowToast.getTextOfLatestToast())
        onNodeWithText("Saved").performClick()
        onNodeWithText("memo").assertExists()
    }

    @Test
    fun deleteForeverRemovesFile() = launch(File(trash, "memo.m4a")) {
        onNodeWithText("Trash").performClick()
        button(2).performClick()
        assertFalse(File(trash, "memo.m4a").exists())
        onNodeWithText("memo").assertDoesNotExist()
        assertEquals("Deleted permanently", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun renameKeepsExtension() = launch(File(recordings, "memo.m4a")) {
        // Index 2 is the rename button of the only saved row. It opens the dialog with "memo" in
        // the field.
        button(2).performClick()
        val field = onNode(hasSetTextAction())
        field.performTextClearance()
        // An empty field counts as blank, so confirming is disabled.
        onNodeWithText("Rename").assertIsNotEnabled()
        field.performTextInput("talk")
        onNodeWithText("Rename").performClick()
        // "memo.m4a" with its prefix "memo" removed leaves ".m4a", so "talk" becomes "talk.m4a".
        assertTrue(File(recordings, "talk.m4a").exists())
        assertFalse(File(recordings, "memo.m4a").exists())
        onNodeWithText("talk").assertExists()
        // Confirming closes the dialog, so its button is gone.
        onNodeWithText("Rename").assertDoesNotExist()
    }
}
