package live.bunch.app.pip

import android.app.AppOpsManager
import android.os.Process
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.bunch.app.fragments.party.room.PartyRoomHostedTest
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.VideoController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Leaving the app from a breakout party shrinks it into a picture-in-picture window whose tiles name
 * the party's participants, but only where the user allows picture-in-picture (an app op).
 */
class PictureInPictureScreenTest : PartyRoomHostedTest() {

    /** The user's choice for picture-in-picture, which PermissionsManager reads as an app op. */
    private fun setPictureInPictureAppOp(mode: Int) = RuntimeEnvironment.getApplication().let { app ->
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), app.packageName, mode)
    }

    @Test
    fun leavingTheAppFromAPartyShowsItsParticipantsInPictureInPicture() {
        setPictureInPictureAppOp(AppOpsManager.MODE_ALLOWED)
        startAtHomeWithFriend()
        inFriendsCall {
            getInstrumentation().callActivityOnUserLeaving(activity)
            assertTrue(activity.isInPictureInPictureMode)
            // The system tells the activity once its window is small; the tiles lie over the screens.
            activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
            val tiles = activity.binding.root.getChildAt(activity.binding.root.childCount - 1)
            idle { tiles.texts() == listOf("Bo", "Ana") }
            assertEquals(listOf("Bo", "Ana"), tiles.texts())

            activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
            assertNull(tiles.parent)
        }
    }

    @Test
    fun theWindowsActionsChangeTheCallsMicrophoneAndCameraAndClosingItLeavesTheParty() {
        setPictureInPictureAppOp(AppOpsManager.MODE_ALLOWED)
        startAtHomeWithFriend()
        val media = GlobalContext.get().get<VideoController>().localMedia
        fun <T> now(flow: Flow<T>) = runBlocking { flow.first() }
        inFriendsCall {
            getInstrumentation().callActivityOnUserLeaving(activity)
            activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
            fun titles() = activity.pictureInPictureParams!!.actions.map { it.title.toString() }
            fun tap(title: String) = activity.pictureInPictureParams!!.actions.single { it.title == title }.actionIntent.send()
            idle { titles().size == 3 }
            // In the video party the microphone and the camera are on.
            assertEquals(listOf("Mute", "Turn camera off", "Switch camera"), titles())

            tap("Mute")
            idle { titles()[0] == "Unmute" }
            assertEquals("Unmute", titles()[0])
            assertFalse(now(media.isMicrophoneEnabled))
            val front = now(media.usingFrontCamera)
            tap("Switch camera")
            idle { now(media.usingFrontCamera) != front }
            assertEquals(!front, now(media.usingFrontCamera))
            tap("Turn camera off")
            idle { titles()[1] == "Turn camera on" }
            assertFalse(now(media.isCameraEnabled))
            // With the camera off there is no camera to switch.
            assertFalse(activity.pictureInPictureParams!!.actions[2].isEnabled)

            // The user closes the window: the system stops the activity, then it leaves the mode.
            controller.pause().stop()
            activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
            // Ana's hangup ends her home's party: Bo is out of it.
            idleUntil("the party ended") { "bo" !in backend.state.instances.getValue("home-1").participants }
        }
    }

    @Test
    fun withPictureInPictureNotAllowedLeavingThePartyEntersNoPictureInPicture() {
        setPictureInPictureAppOp(AppOpsManager.MODE_ERRORED)
        // Ana alone lands in her own home, in its breakout party.
        startInPartyRoom()
        val spaces = GlobalContext.get().get<SpaceRepository>()
        idle { runBlocking { spaces.currentSpace.first()?.breakoutParty } != null }

        // However long the app runs, leaving it enters no picture-in-picture.
        idle { getInstrumentation().callActivityOnUserLeaving(activity); activity.isInPictureInPictureMode }
        assertFalse(activity.isInPictureInPictureMode)
    }
}
