package live.bunch.app.fragments.party.room

import android.view.View
import android.widget.TextView
import amplitude.ampli.SpacesSpaceEntered
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import live.bunch.backend.Space
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.PartyId
import live.bunch.network.ApiResult
import live.bunch.network.party.PartyNotFoundException
import live.bunch.model.v1.SpaceType
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

/**
 * The top bar's space name opens the contextual home: at home it lists who is here and locks the
 * party, and a friend not there is listed among the friends to invite; in a public space it lists
 * the parties there, and a friend's locked one is knocked on; joining a party that has ended fails
 * as not found.
 */
class ContextualHomeScreenTest : PartyRoomHostedTest() {

    @Test
    fun theSpaceNameOpensTheContextualHomeThatListsWhoIsHereAndLocksTheParty() {
        startAtHomeWithFriend()
        tapInto(R.id.context_info, R.id.contextual_home_fragment)
        idle { "Bo" in screen()!!.texts() }
        assertTrue("Bo" in screen()!!.texts())
        assertEquals(activity.getString(R.string.title_your_home), view<TextView>(R.id.space_title).text.toString())

        tap(R.id.lock_icon)
        idle { backend.state.parties["party"]!!.locked }
        assertTrue(backend.state.parties["party"]!!.locked)
    }

    @Test
    fun aFriendWhoLeftTheHomeIsListedAmongTheFriendsToInvite() {
        friend(account, "bo", "Bo")
        startInPartyRoom()
        // As the top bar's space name does.
        core().get<ContextualHomeViewModel.Navigator>().navigateToContextualHome()
        awaitScreen(R.id.contextual_home_fragment)

        // Bo's row is of the invite-friends kind, which shows his presence.
        fun inviteRows() = view<RecyclerView>(R.id.items_recycler_view).let { list -> (0 until list.childCount).map(list::getChildAt) }
            .filter { it.findViewById<View>(R.id.presence_view) != null }
            .map { it.findViewById<TextView>(R.id.display_name_text_view)!!.text.toString() }
        idleUntil("Bo's invite row") { inviteRows() == listOf("Bo") }
    }

    @Test
    fun inAPublicSpaceItListsAFriendsLockedPartyWhichIsKnockedOn() {
        val bo = friend(account, "bo", "Bo")
        val plaza = Space("plaza", SpaceType.SPACE_TYPE_PUBLIC, "Plaza", null, null)
        val party = seat(plaza, "bo-party", bo).apply { locked = true }
        backend.state.instances.getValue(party.instanceId!!).participants += account.id
        account.instanceId = party.instanceId
        startInPartyRoom()
        awaitSpace(plaza.id)

        tapInto(R.id.context_info, R.id.contextual_home_fragment)
        idle { view<TextView>(R.id.space_title).text.toString() == "Plaza" }
        assertEquals("Plaza", view<TextView>(R.id.space_title).text.toString())
        tap(R.id.knock_button)
        idle { account.id in party.knocks }
        assertTrue(account.id in party.knocks)
    }

    @Test
    fun joiningAPartyThatHasEndedFailsAsNotFound() {
        startInPartyRoom()
        val join = MainScope().async {
            core().get<SpaceInstanceJoiner>().joinByPartyId(PartyId("ended"), null, SpacesSpaceEntered.EnteredVia.JOIN_BUTTON)
        }
        idleUntil("the join's result") { join.isCompleted }
        assertTrue((runBlocking { join.await() } as ApiResult.Failure).reason is PartyNotFoundException)
    }
}
