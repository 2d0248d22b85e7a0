package live.bunch.app

import android.os.Looper
import android.widget.FrameLayout
import com.unity3d.player.UnityPlayer
import java.util.concurrent.TimeUnit
import live.bunch.backend.BackendServer
import live.bunch.group.video.chat.party.games.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 3: the app's start hosts the Unity world behind its screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class UnityHostTest {
    private val backend = BackendServer()

    @Before fun startHost() {
        ShadowChoreographer.setPaused(true)
        startManifestProviders()
        bindMicrophoneService()
        backend.start(BackendServer.APP_PORT)
    }

    @After fun stopHost() {
        backend.stop()
        endProcess()
    }

    companion object {
        @JvmStatic @BeforeClass fun installKeyStore() = HostKeyStore.install()
    }

    @Test
    fun theStartPutsTheUnityPlayerBehindTheScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }
        val container = activity.requireViewById<FrameLayout>(R.id.bunchverse_container)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is UnityPlayer)
        assertEquals(activity, UnityPlayer.currentActivity)
    }
}
