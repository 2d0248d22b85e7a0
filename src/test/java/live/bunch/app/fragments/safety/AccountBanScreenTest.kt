package live.bunch.app.fragments.safety

import android.os.Looper
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import live.bunch.app.HostKeyStore
import live.bunch.app.MainActivity
import live.bunch.app.MainApplication
import live.bunch.app.bindMicrophoneService
import live.bunch.app.endProcess
import live.bunch.app.startManifestProviders
import live.bunch.backend.BackendServer
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Timestamp
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.account.AccountRestrictedException
import live.bunch.repository.TokenRenewFailureListener
import live.bunch.repository.safety.SafetyRepository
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

/** A temporary ban the backend reports ends the session on the ban screen, which says when it ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AccountBanScreenTest {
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
    fun aBanFoundWhenTheTokenFailsToRenewShowsTheBanScreenWithItsEnd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val ban = AccountRestrictionDetails.AccountTempBanDetails(false, 72.hours, Timestamp(1_800_000_000_000), false)

        runBlocking {
            (GlobalContext.get().get<SafetyRepository>() as TokenRenewFailureListener)
                .onAccessTokenFailedToRenew(AccountRestrictedException(ban))
        }
        idle()

        assertEquals(R.id.account_ban_fragment, activity.navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(1_800_000_000_000 + 72 * 3_600_000L))
        assertEquals(activity.getString(R.string.account_ban_content, end),
            screen.requireView().findViewById<TextView>(R.id.subtitle)!!.text.toString())
    }
}
