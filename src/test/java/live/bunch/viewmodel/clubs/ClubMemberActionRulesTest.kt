/*
 * Checks two rules for the club member list: which action a member's presence gives, and when that
 * action's button is enabled. Both rules are objects called like functions with their inputs.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PartyPresence
import live.bunch.viewmodel.clubs.ClubDetailsViewModel.UserItemViewModel.ActionType
import org.junit.Assert.assertEquals
import org.junit.Test

class ClubMemberActionRulesTest {

    private val friend = AccountId("friend")

    /**
     * Wraps a status in friend details for the same account; the tests pass these first, with a
     * matching presence as the third argument.
     */
    private fun presence(status: AccountPresenceStatus.Status) =
        FriendDetails(friend, Timestamp(0), AccountPresenceStatus(friend, 1, status))

    @Test
    fun `a member who is no friend gets no action, an offline friend a wave, an online one a join`() = runTest {
        val resolve = ActionTypeResolver()
        val online = AccountPresenceStatus.Status.Online(Timestamp(1), PartyPresence(PartyId("p")), null, null)
        val offline = AccountPresenceStatus.Status.Offline(Timestamp(1))

        // With no friend details and no presence, the member gets no action.
        assertEquals(ActionType.NONE, resolve(null, null, null, null))
        assertEquals(ActionType.WAVE, resolve(presence(offline), null, AccountPresenceStatus(friend, 1, offline), null))
        assertEquals(ActionType.JOIN, resolve(presence(online), null, AccountPresenceStatus(friend, 1, online), null))
    }

    @Test
    fun `the action button is off while loading and a knock only counts once`() = runTest {
        val enabled = ActionButtonEnabledCheck()

        // Loading turns the button off even for an available JOIN. A KNOCK is enabled until the
        // party is knocked, and IN_SAME_PARTY stays off even when nothing is loading.
        assertEquals(false, enabled(ActionType.JOIN, isPartyKnocked = false, isActionButtonLoading = true))
        assertEquals(true, enabled(ActionType.KNOCK, isPartyKnocked = false, isActionButtonLoading = false))
        assertEquals(false, enabled(ActionType.KNOCK, isPartyKnocked = true, isActionButtonLoading = false))
        assertEquals(false, enabled(ActionType.IN_SAME_PARTY, isPartyKnocked = false, isActionButtonLoading = false))
    }
}
