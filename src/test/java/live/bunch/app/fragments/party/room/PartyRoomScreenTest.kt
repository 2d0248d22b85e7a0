package live.bunch.app.fragments.party.room

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import live.bunch.app.HostedAppTest
import live.bunch.app.MainActivity
import live.bunch.backend.Account
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccessToken
import live.bunch.model.AccountAuth
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.RefreshToken
import live.bunch.model.v1.AvatarAppearance
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.account.AccountRepositoryImpl
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in account with an avatar starts in the party room, where in-app banners show and the
 * in-call video opens expanded.
 */
class PartyRoomScreenTest : HostedAppTest() {

    @Before fun noDisconnectOnUnbind() {
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    private fun idle(until: () -> Boolean) {
        for (step in 1..100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (until()) return
        }
    }

    private fun View.texts(): List<String> =
        (this as? TextView)?.let { listOf(it.text.toString()) } ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { group.getChildAt(it).texts() }
        }.orEmpty()

    @Test
    fun anAccountWithAnAvatarStartsInThePartyRoomAndSeesBanners() {
        val koin = GlobalContext.get()
        val account = Account("ana", "Ana", 1, 21).apply {
            avatars["avatar"] = AvatarAppearance.getDefaultInstance().toByteString()
            currentAvatar = "avatar"
        }
        backend.state.accounts[account.id] = account
        val (access, refresh) = backend.state.issueTokens(account.id)
        runBlocking {
            (koin.get<AccountRepository>() as AccountRepositoryImpl).handleAuthApiResult(
                ApiResult.Success(AccountAuth(AccountId(account.id), AccessToken(access), RefreshToken(refresh)))
            ).requireSuccess()
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { activity.navController.currentDestination?.id == R.id.party_fragment }
        assertEquals(R.id.party_fragment, activity.navController.currentDestination?.id)

        val scope = MainScope()
        scope.launch { koin.get<InAppNotificationHandler>().send(InAppNotificationEvent.KnockSent) }
        val banner = activity.getString(R.string.notification_we_will_let_you_know_when_they_let_you_in)
        idle { banner in activity.binding.root.texts() }
        assertTrue(banner in activity.binding.root.texts())

        scope.launch { koin.get<ExpandedOverlayViewModel.Navigator>().navigateToExpandedOverlay() }
        idle { activity.navController.currentDestination?.id == R.id.expanded_overlay_fragment }
        assertEquals(R.id.expanded_overlay_fragment, activity.navController.currentDestination?.id)
        scope.cancel()
    }
}
