/*
 * The tests start the app through HostedAppTest and check how it hosts the Unity player. The
 * player must be the only child of the world container and must track the activity. Its answers
 * come only while the activity is resumed, and `UnityPlayer.currentActivity` is cleared on
 * destroy. A version's quantum app id from the backend must reach QuantumAppIdProvider after
 * sign-in. A loading view shows one of four status strings until the party screen is in and a
 * frame has been drawn.
 */
package live.bunch.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import android.widget.TextView
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import live.bunch.backend.with
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.ClientAppVersionDetails
import live.bunch.network.QuantumAppIdProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * Job 3: the app's start hosts the Unity world behind its screens, with its loading screen over it;
 * the signed-in session takes the quantum app id of the current version, which the world and the
 * requests are then configured with.
 */
class UnityHostTest : HostedAppTest() {

    /**
     * Waits until something has been added to the container; the checks on what was added are left
     * to each test.
     */
    private fun startWithPlayer() {
        startApp()
        val container = activity.requireViewById<FrameLayout>(R.id.bunchverse_container)
        idleUntil("the Unity player") { container.childCount > 0 }
    }

    @Test
    fun theStartPutsTheUnityPlayerBehindTheScreens() {
        startWithPlayer()
        val container = activity.requireViewById<FrameLayout>(R.id.bunchverse_container)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is UnityPlayer)
        assertEquals(activity, UnityPlayer.currentActivity)
    }

    @Test
    fun thePlayerRunsWhileTheActivityIsResumedAndGoesWithIt() {
        startWithPlayer()
        val bridge = GlobalContext.get().get<UnityBridge>()
        // Launched on Dispatchers.Main, so the call runs and completes only as the host idles the
        // main looper.
        fun ask() = CoroutineScope(Dispatchers.Main).async { bridge.getBunchiePositions() }
        val first = ask()
        idleUntil("the world's answer") { first.isCompleted }

        controller.pause()
        val paused = ask()
        // Twenty turns of 100 ms of looper time without an answer stand for "nothing", not a
        // strict proof.
        idle()
        assertFalse("a paused world answers nothing", paused.isCompleted)
        controller.resume()
        // The request made while paused is the one that completes once the activity resumes.
        idleUntil("the resumed world's answer") { paused.isCompleted }

        controller.pause().stop().destroy()
        assertNull(UnityPlayer.currentActivity)
    }

    @Test
    fun theSessionTakesTheCurrentVersionsQuantumAppId() {
        // Sets the quantum app id by its proto field number on the version details the backend
        // serves.
        backend.state.versionDetails = ClientAppVersionDetails.getDefaultInstance().with {
            str(ClientAppVersionDetails.QUANTUM_APP_ID_FIELD_NUMBER, "quantum-1")
        }
        // Signing in comes before startApp, so the app opens with a session that fetches the
        // version details.
        signIn()
        startApp()
        val quantum = GlobalContext.get().get<QuantumAppIdProvider>()
        idleUntil("the version's quantum app id") { quantum.quantumAppId == "quantum-1" }
    }

    @Test
    fun theLoadingScreenShowsTheStatusWhileTheWorldLoadsAndGoesOnceItIsIn() {
        signIn()
        startApp()
        val loading = activity.binding.unityLoadingView
        val text = loading.requireViewById<TextView>(R.id.loading_text)
        val statuses = listOf(R.string.loading_state_waiting_for_network, R.string.loading_state_waiting_for_session,
            R.string.loading_state_restoring_space, R.string.loading_state_loading_your_home).map(activity::getString)
        // Any one of the four statuses passes; the test does not fix which one shows first.
        idleUntil("a loading status") { loading.isShown && text.text.toString() in statuses }

        awaitScreen(R.id.party_fragment)
        // A device draws a frame as the clock moves; the host draws one here, in which the screen closes.
        val window = activity.window.decorView
        // Each poll draws the whole window into a fresh bitmap. The window must already have a
        // size, since createBitmap rejects zero width or height.
        idleUntil("the loading screen gone") {
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            !loading.isShown
        }
    }
}
