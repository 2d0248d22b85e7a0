package live.bunch.app.fragments

import android.os.Looper
import java.io.IOException
import java.util.concurrent.TimeUnit
import live.bunch.app.HostKeyStore
import live.bunch.app.MainActivity
import live.bunch.app.MainApplication
import live.bunch.app.bindMicrophoneService
import live.bunch.app.endProcess
import live.bunch.app.startManifestProviders
import live.bunch.backend.BackendServer
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.group.video.chat.party.games.R
import live.bunch.network.MaintenanceModeException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** An operation that fails with no handler of its own shows the generic error, unless the server is in maintenance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class GenericErrorScreenTest {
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

    private fun idle() = repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    @Test
    fun aFailedOperationOpensTheGenericErrorWithItsLabelAndMessage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val first = activity.navController.currentDestination?.id
        val executor = GlobalContext.get().get<AsyncExecutorProvider>().newExecutor("Load profile", fallbackToDefaultErrorHandler())

        executor.executeAsync { throw MaintenanceModeException(IOException("down")) }
        idle()
        assertEquals(first, activity.navController.currentDestination?.id)

        executor.executeAsync { throw IOException("no answer") }
        idle()
        assertEquals(R.id.generic_error_fragment, activity.navController.currentDestination?.id)
        assertEquals("Operation \"Load profile\" failed (exception message: no answer)",
            activity.navController.currentBackStackEntry?.arguments?.getString("debug_info"))
    }
}
