package live.bunch.app.fragments.party.room

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import live.bunch.app.fragments.party.PartyRoomFragment
import live.bunch.app.fragments.party.modules.MyPartyModuleFragment
import live.bunch.backend.Space
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.SpaceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * At home with a friend there, the exit button offers to end the party, which sends the friend
 * out; alone at home, add friends offers each friend the one action their state gives, and the
 * top bar's invite offers each friend a wave, which lets the friend into the party.
 */
class HomeScreenTest : PartyRoomHostedTest() {

    @Test
    fun theExitButtonEndsTheHomePartyAndSendsTheFriendOut() {
        val friend = startAtHomeWithFriend()
        tapInto(R.id.exit_button, R.id.home_exit_options_fragment)
        val endParty = activity.getString(R.string.end_the_party)
        idle { endParty in screen()!!.texts() }
        view<ViewGroup>(R.id.choices_container).getChildAt(0).performClick()
        awaitScreen(R.id.confirm_end_fragment)

        tap(R.id.confirm_button)
        val home = backend.state.instances["home-1"]!!
        idle { friend.id !in home.participants }
        assertFalse(friend.id in home.participants)
        assertEquals(null, friend.instanceId)
    }

    /** [name]'s friend row, once the top screen's list is laid out where it shows it. */
    private fun rowOf(name: String): View? {
        val list = view<RecyclerView>(R.id.items_recycler_view)
        (0 until list.adapter!!.itemCount).firstOrNull { list.layOutAt(it); screen()!!.withText(name) != null }
        return generateSequence(screen()!!.withText(name)) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.wave_button) != null }
    }

    /** The action buttons of [name]'s friend row that a user sees. */
    private fun actionsOf(name: String) = rowOf(name)?.let { row -> listOf(R.id.here_button, R.id.join_button, R.id.knock_button, R.id.wave_button).filter { row.findViewById<View>(it)!!.isShown } }

    @Test
    fun atHomeTheTopBarInvitesAFriendWhoIsThenLetIntoTheParty() {
        val cy = friend(account, "cy", "Cy Moss")
        // Dee is online in an open party in a public space, which a friend may join.
        val dee = friend(account, "dee", "Dee Moss")
        seat(Space("plaza", SpaceType.SPACE_TYPE_PUBLIC, "Plaza", null, null), "dee-party", dee)
        dee.sessions = 1
        startInPartyRoom()
        // Nothing to restore: the app starts the user's home, where the user's party is.
        idle { account.partyId != null }
        val home = backend.state.spaces.values.single { it.ownerId == account.id }
        awaitSpace(home.id)

        // Add friends, from the friends tab, lists the friends a search finds, each with the one action their state gives.
        tap(shown<PartyRoomFragment>()!!.findViewById<ViewGroup>(R.id.rounded_tab_bar)!!.getChildAt(0))
        idleUntil("the friends tab") { screens().last() is MyPartyModuleFragment }
        tapInto(R.id.highlighted_add_friends_button, R.id.add_friends_modal_fragment)
        view<EditText>(R.id.search_edit_text).setText("Moss")
        idleUntil("Dee's row with Join alone and Cy's with Wave alone") {
            actionsOf("Dee Moss") == listOf(R.id.join_button) && actionsOf("Cy Moss") == listOf(R.id.wave_button)
        }
        activity.navController.popBackStack(R.id.party_fragment, false)
        idleUntil("the room") { screens().last() is PartyRoomFragment }

        tapInto(R.id.invite_friends_top_button, R.id.invite_friends_modal_fragment)
        // Here, each friend's row offers Wave alone, whatever the friend is doing.
        idleUntil("Cy's and Dee's rows with Wave alone") { listOf("Cy Moss", "Dee Moss").all { actionsOf(it) == listOf(R.id.wave_button) } }
        tap(rowOf("Cy Moss")!!.findViewById<View>(R.id.wave_button)!!)
        idle { cy.id in backend.state.parties[account.partyId]!!.admitted }
        assertTrue(cy.id in backend.state.parties[account.partyId]!!.admitted)
    }
}
