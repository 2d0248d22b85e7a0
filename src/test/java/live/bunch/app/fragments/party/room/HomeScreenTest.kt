package live.bunch.app.fragments.party.room

import android.view.ViewGroup
import android.widget.TextView
import live.bunch.backend.Account
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * At home with a friend there: the top bar's space name opens the contextual home, which lists
 * who is here and locks the party; the exit button offers to end the party, which sends the
 * friend out. Alone at home, the top bar's invite lets a friend into the party.
 */
class HomeScreenTest : PartyRoomHostedTest() {

    @Test
    fun theSpaceNameOpensTheContextualHomeThatListsWhoIsHereAndLocksTheParty() {
        startAtHomeWithFriend()
        tap(R.id.context_info)
        idle { activity.navController.currentDestination?.id == R.id.contextual_home_fragment }
        assertEquals(R.id.contextual_home_fragment, activity.navController.currentDestination?.id)
        idle { "Bo" in screen().requireView().texts() }
        assertTrue("Bo" in screen().requireView().texts())
        assertEquals(activity.getString(R.string.title_your_home), screen().requireView().findViewById<TextView>(R.id.space_title)!!.text.toString())

        tap(R.id.lock_icon)
        idle { backend.state.parties["party"]!!.locked }
        assertTrue(backend.state.parties["party"]!!.locked)
    }

    @Test
    fun theExitButtonEndsTheHomePartyAndSendsTheFriendOut() {
        startAtHomeWithFriend()
        tap(R.id.exit_button)
        idle { activity.navController.currentDestination?.id == R.id.home_exit_options_fragment }
        val endParty = activity.getString(R.string.end_the_party)
        idle { endParty in screen().requireView().texts() }
        screen().requireView().findViewById<ViewGroup>(R.id.choices_container)!!.getChildAt(0).performClick()
        idle { activity.navController.currentDestination?.id == R.id.confirm_end_fragment }

        tap(R.id.confirm_button)
        idle { friend.id !in homeInstance.participants }
        assertFalse(friend.id in homeInstance.participants)
        assertEquals(null, friend.instanceId)
    }

    @Test
    fun atHomeTheTopBarInvitesAFriendWhoIsThenLetIntoTheParty() {
        val cy = Account("cy", "Cy", 1, 23).also { backend.state.accounts[it.id] = it }
        backend.state.friendships[account.id to cy.id] = backend.state.now()
        backend.state.friendships[cy.id to account.id] = backend.state.now()
        startInPartyRoom()
        // Nothing to restore: the app starts the user's home, where the user's party is.
        idle { account.partyId != null }
        val home = backend.state.spaces.values.single { it.ownerId == account.id }
        awaitSpace(home.id)

        tap(R.id.invite_friends_top_button)
        idle { activity.navController.currentDestination?.id == R.id.invite_friends_modal_fragment }
        idle { "Cy" in screen().requireView().texts() }
        tap(R.id.wave_button)
        idle { cy.id in backend.state.parties[account.partyId]!!.admitted }
        assertTrue(cy.id in backend.state.parties[account.partyId]!!.admitted)
    }
}
