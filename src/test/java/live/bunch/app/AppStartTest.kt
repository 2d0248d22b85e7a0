package live.bunch.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.util.concurrent.TimeUnit
import live.bunch.backend.BackendServer
import live.bunch.group.video.chat.party.games.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command: the backend stand-in on this machine, the real Application, MainActivity
 * launched as a device would, and the first screen named and drawn to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val backend = BackendServer()

    @Before fun startHost() {
        // Frames come as the clock moves, as on a screen: the start's endless animations then leave
        // the main looper idle between them.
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
        /** Before Robolectric creates the Application, which starts Koin. */
        @JvmStatic @BeforeClass fun installKeyStore() = HostKeyStore.install()
    }

    @Test
    fun coldStartWithoutAccountOpensOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (step in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (activity.navController.currentDestination?.id != R.id.initial_fragment) break
        }
        // One more frame lays the new screen out.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        val screen = activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment
        println("first screen: ${screen?.javaClass?.simpleName} (${activity.navController.currentDestination?.label})")
        val root = activity.window.decorView
        val png = File("target/first-screen.png")
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("drawn to ${png.absolutePath}")
        assertEquals(R.id.onboarding_start_fragment, activity.navController.currentDestination?.id)
    }
}
