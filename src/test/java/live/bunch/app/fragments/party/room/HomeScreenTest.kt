package live.bunch.app.fragments.party.room

import android.view.ViewGroup
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * At home with a friend there, the exit button offers to end the party, which sends the friend
 * out; alone at home, the top bar's invite lets a friend into the party.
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

    @Test
    fun atHomeTheTopBarInvitesAFriendWhoIsThenLetIntoTheParty() {
        val cy = friend(account, "cy", "Cy")
        startInPartyRoom()
        // Nothing to restore: the app starts the user's home, where the user's party is.
        idle { account.partyId != null }
        val home = backend.state.spaces.values.single { it.ownerId == account.id }
        awaitSpace(home.id)

        tapInto(R.id.invite_friends_top_button, R.id.invite_friends_modal_fragment)
        idle { "Cy" in screen()!!.texts() }
        tap(R.id.wave_button)
        idle { cy.id in backend.state.parties[account.partyId]!!.admitted }
        assertTrue(cy.id in backend.state.parties[account.partyId]!!.admitted)
    }
}
