/*
 * Builds a friend item in the add-friends modal for sam with a given presence and waving state,
 * and checks its action type, enabled flag and loading flag. The presence goes in both through the
 * friend details and through the friends repository's flow, and the wave helper's flow says
 * whether a wave is running. Every other dependency returns null, false, 0 or Unit.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PartyPresence
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType
import live.bunch.viewmodel.friends.add_friends.items.FriendItemViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class AddFriendsFriendItemTest {

    private val sam = AccountId("sam")

    @Test
    fun `an offline friend gets a wave, an online one a join, and the button waits while an action runs`() = runTest {
        // Every item shares backgroundScope, which runTest cancels when the body ends, so the
        // items' ongoing collections don't keep the test from finishing.
        fun item(status: AccountPresenceStatus.Status, waving: Boolean) = FriendItemViewModelImpl(
            FriendDetails(sam, Timestamp(0), AccountPresenceStatus(sam, 1, status)),
            partyRepository = fake { _, _ -> flowOf(false) },
            gamesRepository = fake { _, _ -> flowOf(null) },
            friendsRepository = fake { _, _ -> flowOf(AccountPresenceStatus(sam, 1, status)) },
            userProfileRepository = fake { _, _ -> flowOf(null) },
            spaceRepository = fake { _, _ -> flowOf(null) },
            accountRepository = fake { _, _ -> flowOf(null) },
            chatRepository = fake { _, _ -> flowOf(0) },
            timestampProvider = fake { _, _ -> Timestamp(0) },
            asyncExecutorProvider = executors(backgroundScope),
            hapticFeedbackProducer = fake { _, _ -> Unit },
            userProfileNavigator = fake { _, _ -> Unit },
            chatNavigator = fake { _, _ -> Unit },
            spaceInstanceInviter = fake { _, _ -> Unit },
            spaceInstanceJoiner = fake { _, _ -> SimpleErrorHandler { false } },
            profileViewModelHelper = fake { _, _ -> null },
            userPresenceHelper = fake { _, _ -> flowOf(null) },
            featureFlags = FeatureFlags(),
            scope = backgroundScope,
            waveViewModelHelper = fake { _, _ -> flowOf(waving) },
        )
        // Online and in party "p", which makes JOIN the action.
        val online = AccountPresenceStatus.Status.Online(Timestamp(0), PartyPresence(PartyId("p")), null, null)

        val offline = item(AccountPresenceStatus.Status.Offline(null), waving = false)
        // Each pair checks the action type and the enabled flag together.
        assertEquals(ActionType.WAVE to true, offline.actionType.first() to offline.isActionButtonEnabled.first())
        val inAParty = item(online, waving = false)
        assertEquals(ActionType.JOIN to true, inAParty.actionType.first() to inAParty.isActionButtonEnabled.first())
        // The same offline status as above, but with a wave running.
        val waved = item(AccountPresenceStatus.Status.Offline(null), waving = true)
        // A running wave shows loading and disables the button.
        assertEquals(true to false, waved.isActionButtonLoading.first() to waved.isActionButtonEnabled.first())
    }
}
