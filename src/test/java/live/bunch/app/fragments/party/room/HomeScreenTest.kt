package live.bunch.app.fragments.party.room

import android.widget.ImageView
import android.widget.TextView
import live.bunch.backend.Account
import live.bunch.backend.Instance
import live.bunch.backend.Party
import live.bunch.backend.Space
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.SpaceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * At home with a friend there: the top bar's space name opens the contextual home, which lists
 * who is here and locks the party; the exit button offers to end the party, which sends the
 * friend out.
 */
class HomeScreenTest : PartyRoomHostedTest() {
    private val bo = Account("bo", "Bo", 1, 22)
    private val home = Space("home", SpaceType.SPACE_TYPE_HOME, "Ana", account.id, null)
    private val instance = Instance("home-1", home.id, "HOME01", 0)

    /** Ana's home holds Ana and her friend Bo in one party. */
    private fun startAtHomeWithBo() {
        val state = backend.state
        state.accounts[bo.id] = bo
        state.friendships[account.id to bo.id] = state.now()
        state.friendships[bo.id to account.id] = state.now()
        state.spaces[home.id] = home
        state.instances[instance.id] = instance
        val party = Party("party", "PARTY1", instance.id).also { state.parties[it.id] = it }
        instance.parties += party.id
        for (it in listOf(account, bo)) {
            instance.participants += it.id
            party.members += it.id
            it.instanceId = instance.id
            it.partyId = party.id
        }
        startInPartyRoom()
        awaitSpace(home.id)
    }

    @Test
    fun theSpaceNameOpensTheContextualHomeThatListsWhoIsHereAndLocksTheParty() {
        startAtHomeWithBo()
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
        startAtHomeWithBo()
        tap(R.id.exit_button)
        idle { activity.navController.currentDestination?.id == R.id.home_exit_options_fragment }
        val endParty = activity.getString(R.string.end_the_party)
        idle { endParty in screen().requireView().texts() }
        screen().requireView().findViewById<android.view.ViewGroup>(R.id.choices_container)!!.getChildAt(0).performClick()
        idle { activity.navController.currentDestination?.id == R.id.confirm_end_fragment }

        tap(R.id.confirm_button)
        idle { bo.id !in instance.participants }
        assertFalse(bo.id in instance.participants)
        assertEquals(null, bo.instanceId)
    }
}
