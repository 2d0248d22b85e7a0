/*
 * actionOf builds UserProfileViewModelImpl for the account "them" with every dependency faked.
 * Only four inputs vary: blocking, friendship, a pending request from them, and the party their
 * presence reports. It returns the first emission of actionType. The test then checks how these
 * inputs rank: a block wins even over friendship, an incoming request gives accept, a friend gets
 * a wave, and a friend in a party gets a knock.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.PartyMode
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.PartyStatus
import live.bunch.model.PartyType
import live.bunch.model.ShareCode
import live.bunch.model.Timestamp
import live.bunch.model.UserProfile
import live.bunch.model.friend.FriendRequestItem
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel.ActionType
import org.junit.Assert.assertEquals
import org.junit.Test

class UserProfileActionTest {

    private val them = AccountId("them")
    /**
     * An active, private, unlocked video party. Only its presence matters here: the join-type fake
     * answers KNOCK when its first argument is a PartyId, and a presence with a party is what
     * turns WAVE into KNOCK below.
     */
    private val party = PartyDetails(
        PartyId("p"), ShareCode.PartyCode("P"), PartyStatus.ACTIVE, PartyType.PRIVATE,
        PartyPrivacyMode(isLocked = false), emptyList(), null, null, PartyMode.VIDEO,
    )

    /**
     * suspend because first() waits for the view model's first emission. The receiver is the test
     * scope, used for both executors and scope. requestFromThem places them in the first list of
     * PendingFriendRequests, the only input that leads to ACCEPT_FRIEND_REQUEST.
     */
    private suspend fun CoroutineScope.actionOf(
        blocked: Boolean = false,
        isFriend: Boolean = false,
        requestFromThem: Boolean = false,
        theirParty: PartyDetails? = null,
    ) = UserProfileViewModelImpl(
        timestampProvider = fake { _, _ -> null },
        accountRepository = fake { _, _ -> flowOf(AccountId("me")) },
        userProfileRepository = fake { _, _ -> flowOf(UserProfile(them, "them", "Them", null, AccountType.REGISTERED)) },
        gamesRepository = fake { _, _ -> flowOf(null) },
        friendsRepository = fake { name, _ ->
            when (name) {
                "isFriend" -> flowOf(isFriend)
                "getPendingFriendRequests" -> flowOf(
                    PendingFriendRequests(if (requestFromThem) listOf(FriendRequestItem(them, Timestamp(1))) else emptyList(), emptyList())
                )
                else -> flowOf(null)
            }
        },
        partyRepository = fake { _, _ -> flowOf(false) },
        blockRepository = fake { _, _ -> flowOf(blocked) },
        spaceRepository = fake { name, _ -> if (name == "isAccountInCurrentSpace") flowOf(false) else flowOf(null) },
        chatRepository = fake { _, _ -> null },
        profileViewModelHelper = fake { _, _ -> null },
        userPresenceHelper = fake { _, _ -> flowOf(UserPresenceHelper.Presence(null, theirParty, null)) },
        userSafetyViewModelHelper = fake { _, _ -> null },
        hapticFeedbackProducer = fake { _, _ -> Unit },
        userProfileSettingsNavigator = fake { _, _ -> null },
        confirmUnfriendNavigator = fake { _, _ -> null },
        profileModuleNavigator = fake { _, _ -> null },
        chatNavigator = fake { _, _ -> null },
        featureFlags = FeatureFlags(),
        asyncExecutorProvider = executors(this),
        scope = this,
        resultProducer = fake { _, _ -> null },
        id = them,
        launchContext = UserProfileLaunchContext.NONE,
        spaceInstanceInviter = fake { _, _ -> flowOf(false) },
        spaceInstanceJoiner = fake { _, _ -> SimpleErrorHandler { false } },
        // A party is knocked on; a friend outside a party is waved at.
        joinActionTypeHelper = fake { _, args -> flowOf(if (args[0] is PartyId) JoinActionType.KNOCK else JoinActionType.WAVE) },
        onSwipeDown = {},
        partyStatusTracker = fake { _, _ -> null },
        startBreakoutPartyHelper = fake { _, _ -> null },
        muteRepository = fake { _, _ -> flowOf(null) },
        waveViewModelHelper = fake { _, _ -> flowOf(false) },
        abTestingRepository = fake { _, _ -> flowOf(null) },
    ).actionType.first()

    @Test
    fun `the action follows block, friendship and the party the user is in`() = runTest {
        // Blocked and friend at once still gives NONE.
        assertEquals(ActionType.NONE, actionOf(blocked = true, isFriend = true))
        // With every input false, a stranger's profile offers ADD_FRIEND.
        assertEquals(ActionType.ADD_FRIEND, actionOf())
        // Not a friend, but with their request pending, the action is to accept.
        assertEquals(ActionType.ACCEPT_FRIEND_REQUEST, actionOf(requestFromThem = true))
        assertEquals(ActionType.WAVE, actionOf(isFriend = true))
        // The same friend as above, but with a party in their presence.
        assertEquals(ActionType.KNOCK, actionOf(isFriend = true, theirParty = party))
    }
}
