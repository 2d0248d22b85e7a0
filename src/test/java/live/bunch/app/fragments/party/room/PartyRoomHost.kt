package live.bunch.app.fragments.party.room

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.bunch.app.HostedAppTest
import live.bunch.backend.Account
import live.bunch.backend.Space
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AgoraAppId
import live.bunch.model.AgoraConfig
import live.bunch.model.PartyMode
import live.bunch.model.RtcChannelName
import live.bunch.model.RtcToken
import live.bunch.model.RtcUserId
import live.bunch.model.v1.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.AgoraVideoImpl
import live.bunch.video.VideoAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** The party room as a signed-in account with an avatar (Ana) starts in it. */
abstract class PartyRoomHostedTest : HostedAppTest() {
    protected lateinit var account: Account

    @Before fun signInAna() {
        account = signIn()
    }

    protected fun View.texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }

    /** The app starts and lands in the party room. */
    protected fun startInPartyRoom() {
        startApp()
        awaitScreen(R.id.party_fragment)
    }

    /** Ana's home holds Ana and her friend Bo in one party, where the app restores her. */
    protected fun startAtHomeWithFriend(): Account {
        // Bo has an avatar too, as every registered user does (the world joins a space once it has each one's).
        val friend = friend(account, "bo", "Bo").apply { avatars.putAll(account.avatars); currentAvatar = account.currentAvatar }
        seat(Space("home", SpaceType.SPACE_TYPE_HOME, "Ana", account.id, null), "party", account, friend)
        startInPartyRoom()
        awaitSpace("home")
        return friend
    }

    /** Waits until the space the app is in is [spaceId]. */
    protected fun awaitSpace(spaceId: String) {
        val spaces = GlobalContext.get().get<SpaceRepository>()
        idle { runBlocking { spaces.currentSpace.first()?.spaceDetails?.id?.rawValue == spaceId } }
        assertEquals(spaceId, runBlocking { spaces.currentSpace.first()?.spaceDetails?.id?.rawValue })
    }

    /** Runs [block] while Bo's phone is in the party's call, as the app puts Bo there in Bo's home party. */
    protected fun inFriendsCall(block: () -> Unit) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val bo = AgoraVideoImpl(RuntimeEnvironment.getApplication(), AgoraConfig(AgoraAppId("app"), 200, 3, 10), scope)
        try {
            bo.setAuthToken(RtcToken("token-bo"))
            runBlocking { bo.join(VideoAuth(RtcUserId.Agora("bo"), RtcChannelName("party")), PartyMode.VIDEO).requireSuccess() }
            block()
        } finally {
            bo.leave()
            scope.cancel()
        }
    }

    /** Taps the view of [id] on the top screen once it shows (laid out, as a view is before a user sees it). */
    protected fun tap(id: Int) {
        fun target() = screen()?.views()?.firstOrNull { it.id == id && it.isShown && !it.isLayoutRequested }
        // Some controls show only once the world is in and the loading screen gone, which takes a while.
        repeat(10) { if (target() == null) idle { target() != null } }
        assertNotNull("${activity.resources.getResourceEntryName(id)} shows", target())
        tap(target()!!)
    }

    /** Taps the view of [id] on the top screen and waits for the app to navigate to [destination]. */
    protected fun tapInto(id: Int, destination: Int) {
        tap(id)
        awaitScreen(destination)
    }
}
