/*
 * Backs one friend row in the activity-selection list. It turns a single FriendDetails into flows
 * for status text, presence, action type and button state, and handles the row's taps.
 * Dependencies are resolved from the Koin scope passed in. Derived flows are built lazily and
 * shared on the injected coroutine scope with a replay of one, so several collectors reuse one
 * upstream and a late subscriber gets the latest value. Knock and join run on their own executors,
 * whose loading flags join the wave flag in the combined state that disables the action button
 * while any request is running.
 */
package live.bunch.viewmodel.activity.friends

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.friend.FriendDetails
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.repository.party.PartyRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.presence.AccountPresenceViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.statusprofile.ViewStatusProfileUserFlow
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class FriendItemViewModelImpl(
    private val friendDetails: FriendDetails,
    override val scope: Scope,
) : SelectActivityViewModel.FriendItemViewModel, KoinScopeComponent {
    private val partyRepository: PartyRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val joinActionTypeHelper: JoinActionTypeHelper by inject()
    private val userPresenceHelper: UserPresenceHelper by inject()
    private val waveViewModelHelper: WaveViewModelHelper by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val viewStatusProfileUserFlow: ViewStatusProfileUserFlow by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Keyed on the friend's raw account id, so list diffing matches this row to the same friend
     * across refreshes.
     */
    override val diffableKey: DiffableKey = DiffableKey(friendDetails.friendAccountId.rawValue)

    override val profilePicture
        get() = profileHelper.diffableProfilePicture

    override val displayName
        get() = profileHelper.displayName

    /**
     * WhileSubscribed stops collecting the friend's presence once no collector remains.
     * partyDetails and the knock handler both read from this shared flow.
     */
    private val userPresence by lazy {
        userPresenceHelper.presence(friendDetails.friendAccountId)
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    private val partyDetails by lazy {
        // Emits null both when presence itself is null and when the friend is in no party.
        userPresence.map { it?.partyDetails }
    }

    private val profileHelper by lazy {
        profileViewModelHelper.forAccountId(friendDetails.friendAccountId)
    }

    private val knockExecutor =
        asyncExecutorProvider.newExecutor("Knock", fallbackToDefaultErrorHandler())

    /**
     * Join failures go to the space joiner's handler for this account, while knock failures use
     * the default fallback handler.
     */
    private val joinExecutor =
        asyncExecutorProvider.newExecutor("Join",
            spaceInstanceJoiner.joinErrorHandler(
                null,
                friendDetails.friendAccountId))

    override val presenceViewModel by lazy {
        AccountPresenceViewModelImpl(scope, friendDetails.friendAccountId)
    }

    /**
     * True only when the status-updates flag is on and the message has non-whitespace text. For
     * example, a message of "  " with the flag on gives false.
     */
    override val isStatusTextVisible: Flow<Boolean> by lazy {
        combine(
            statusText,
            abTestingRepository.isStatusUpdatesEnabled()
        ) { statusMessage, statusUpdatesEnabled ->
            statusUpdatesEnabled && !statusMessage.isNullOrBlank()
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * Emits exactly once, with the message captured in friendDetails when this item was built.
     * Later status changes do not reach it.
     */
    override val statusText: Flow<String?> by lazy {
        flowOf(friendDetails.statusUpdate?.message)
    }

    override fun onItemTapped() {
        viewStatusProfileUserFlow.viewStatusProfile(friendDetails.friendAccountId,
            true,
            MainNavigationViewModel.Tab.SELECT_ACTIVITY)
    }

    override val actionType: Flow<JoinActionType> by lazy {
        joinActionTypeHelper.actionType(friendDetails.friendAccountId)
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * Combining a list emits only after all three sources have emitted at least once. After that,
     * a single true among the wave, knock and join flags marks the button as loading.
     */
    override val isActionButtonLoading by lazy {
        combine(
            listOf(
                waveViewModelHelper.isLoading(friendDetails.friendAccountId),
                knockExecutor.isLoading,
                joinExecutor.isLoading,
            )
        ) { loadingStates ->
            loadingStates.any { it }
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    /**
     * Loading takes priority, so the button is disabled during any request whatever the action
     * type. The when covers all five action types exhaustively.
     */
    override val isActionButtonEnabled by lazy {
        combine(
            actionType,
            isActionButtonLoading,
        ) { actionType, isLoading ->
            if (isLoading) {
                return@combine false
            }
            when (actionType) {
                JoinActionType.WAVE, JoinActionType.KNOCK, JoinActionType.JOIN -> true
                JoinActionType.IN_SAME_PARTY, JoinActionType.PENDING_KNOCK -> false
            }
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    override fun onWaveTapped() {
        waveViewModelHelper.onWaveTapped(friendDetails.friendAccountId)
    }

    override fun onKnockTapped() {
        // The haptic tap fires before the executor runs, even when the knock is later skipped.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // first() reads the current presence snapshot. If the friend is in no party, the block
            // returns without sending a knock.
            val partyId = partyDetails.first()?.id ?: return@executeAsync
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    override fun onJoinTapped() {
        // Joins by the friend's account id, so unlike knock it does not depend on presence or
        // party details.
        joinExecutor.executeAsync {
            spaceInstanceJoiner.joinByAccountId(
                friendDetails.friendAccountId,
                SpacesSpaceEntered.EnteredVia.JOIN_BUTTON
            ).requireSuccess()
        }
    }
}
