package live.bunch.app.fragments.party.room

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.grpc.ManagedChannel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.bunch.app.HostedAppTest
import live.bunch.app.MainActivity
import live.bunch.backend.Account
import live.bunch.backend.Instance
import live.bunch.backend.Party
import live.bunch.backend.Space
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccessToken
import live.bunch.model.AccountAuth
import live.bunch.model.AccountId
import live.bunch.model.RefreshToken
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.ComponentType
import live.bunch.model.v1.SpaceType
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.network.toProto
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.account.AccountRepositoryImpl
import live.bunch.repository.space.SpaceRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The party room as a signed-in account with an avatar starts in it. */
abstract class PartyRoomHostedTest : HostedAppTest() {
    protected lateinit var activity: MainActivity
    protected val account = Account("ana", "Ana", 1, 21).apply {
        val part = AvatarComponent(ComponentType.BODY, null, emptyList(), emptyList(), null)
        avatars["avatar"] = AvatarAppearance.AvatarAppearanceV1(part, part, part, part, part, part, part, part, part,
            null, null, null, null, null, null).toProto().toByteString()
        currentAvatar = "avatar"
    }

    @Before fun noDisconnectOnUnbind() {
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        // A returning user granted the camera and microphone before: no permissions modal opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The app tried the backend before the host started it: it reconnects now, not after its backoff.
        GlobalContext.get().get<ManagedChannel>().resetConnectBackoff()
    }

    /** Lets the app (and the backend's answers, on other threads) run until [until] holds. */
    protected fun idle(until: () -> Boolean) {
        for (step in 1..100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (until()) return
        }
    }

    protected fun View.texts(): List<String> =
        (this as? TextView)?.let { listOf(it.text.toString()) } ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { group.getChildAt(it).texts() }
        }.orEmpty()

    /** The view under this one that shows [text]. */
    protected fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /** Signed up with an avatar made then (the backend holds both), the app starts in the party room. */
    protected fun startInPartyRoom() {
        backend.state.accounts[account.id] = account
        val (access, refresh) = backend.state.issueTokens(account.id)
        runBlocking {
            (GlobalContext.get().get<AccountRepository>() as AccountRepositoryImpl).handleAuthApiResult(
                ApiResult.Success(AccountAuth(AccountId(account.id), AccessToken(access), RefreshToken(refresh)))
            ).requireSuccess()
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { activity.navController.currentDestination?.id == R.id.party_fragment }
        assertEquals(R.id.party_fragment, activity.navController.currentDestination?.id)
    }

    protected val friend = Account("bo", "Bo", 1, 22)
    protected val home = Space("home", SpaceType.SPACE_TYPE_HOME, "Ana", account.id, null)
    protected val homeInstance = Instance("home-1", home.id, "HOME01", 0)

    /** Ana's home holds Ana and her friend Bo in one party, where the app restores her. */
    protected fun startAtHomeWithFriend() {
        val state = backend.state
        state.accounts[friend.id] = friend
        state.friendships[account.id to friend.id] = state.now()
        state.friendships[friend.id to account.id] = state.now()
        state.spaces[home.id] = home
        state.instances[homeInstance.id] = homeInstance
        val party = Party("party", "PARTY1", homeInstance.id).also { state.parties[it.id] = it }
        homeInstance.parties += party.id
        for (it in listOf(account, friend)) {
            homeInstance.participants += it.id
            party.members += it.id
            it.instanceId = homeInstance.id
            it.partyId = party.id
        }
        startInPartyRoom()
        awaitSpace(home.id)
    }

    /** Waits until the space the app is in is [spaceId] and Unity has entered it (its loading screen gone). */
    protected fun awaitSpace(spaceId: String) {
        val spaces = GlobalContext.get().get<SpaceRepository>()
        idle { runBlocking { spaces.currentSpace.first()?.spaceDetails?.id?.rawValue == spaceId } }
        assertEquals(spaceId, runBlocking { spaces.currentSpace.first()?.spaceDetails?.id?.rawValue })
    }

    /** The top screen, a sheet or dialog included. */
    protected fun screen(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.last()

    /** Taps the view of [id] on the top screen once it shows. */
    protected fun tap(id: Int) {
        idle { screen().view?.findViewById<View>(id)?.isShown == true }
        screen().requireView().findViewById<View>(id)!!.performClick()
    }
}
