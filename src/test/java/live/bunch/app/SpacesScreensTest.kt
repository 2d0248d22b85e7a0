package live.bunch.app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import java.util.concurrent.TimeUnit
import live.bunch.backend.BackendServer
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.NavigationDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The club details sheet opens from the graph, and its settings button leads on to the club options. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SpacesScreensTest {
    private val backend = BackendServer()

    /** The Unity communicator is one per process; a test's app start makes it anew. */
    private fun endUnityCommunicator() = Class.forName("live.bunch.bunchverse.unity.AndroidUnityCommunicator")
        .getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

    @Before fun startHost() {
        endUnityCommunicator()
        ShadowChoreographer.setPaused(true)
        startManifestProviders()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MicrophoneUsageNotificationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MicrophoneUsageNotificationService::class.java),
            service.onBind(Intent(app, MicrophoneUsageNotificationService::class.java))
        )
        backend.start(BackendServer.APP_PORT)
    }

    @After fun stopHost() {
        backend.stop()
        endProcess()
        endUnityCommunicator()
    }

    companion object {
        @JvmStatic @BeforeClass fun installKeyStore() = HostKeyStore.install()
    }

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    private fun MainActivity.tap(id: Int) {
        val screen = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        screen.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun clubDetailsSettingsOpenTheClubOptions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(NavigationDirections.actionClubDetails("club-1"))
        idle()
        assertEquals(R.id.club_details_fragment, activity.navController.currentDestination?.id)
        activity.tap(R.id.settings_button)
        assertEquals(R.id.club_options_fragment, activity.navController.currentDestination?.id)
    }
}
