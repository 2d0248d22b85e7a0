/*
 * Backs one party row in the activity-selection list by turning a single shared stream of the
 * party's details into participant view models, an optional status line and the state of an action
 * button. Taps are routed either to navigation or to network requests. Status text, participants
 * and tap handling all read the same replayed `partyDetails` flow, so they share one upstream
 * subscription. The status line and the tap target both depend on whether the party has exactly
 * one participant. Knock and join requests each run on their own executor, and while either is
 * loading, the action button is disabled.
 */
package live.bunch.viewmodel.activity.friends

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.PartyId
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.presence.PartyPresenceViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.statusprofile.ViewStatusProfileUserFlow
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.util.sortPartyParticipants
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PartyItemViewModelImpl(
    private val partyId: PartyId,
    override val scope: Scope,
) : SelectActivityViewModel.PartyItemViewModel, KoinScopeComponent {
    private val accountRepository: AccountRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val partyModalNavigator: PartyModalViewModel.Navigator by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val joinActionTypeHelper: JoinActionTypeHelper by inject()
    internal val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val viewStatusProfileUserFlow: ViewStatusProfileUserFlow by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * The raw party id keys the row for list diffing, so a party keeps its row identity when its
     * details change.
     */
    override val diffableKey: DiffableKey = DiffableKey(partyId.rawValue)

    /**
     * Sharing with replay 1 lets later collectors, including the `first()` in `onPartyTapped`, get
     * the latest details at once. `WhileSubscribed` stops the upstream when nothing collects.
     * Emitted details may be null, and every reader treats null as an empty party.
     */
    private val partyDetails by lazy {
        partyRepository
            .partyDetails(partyId)
            .shareIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                replay = 1,
            )
    }

    /**
     * Knock and join have separate executors so each one tracks its own loading state, and both
     * states feed `isActionButtonLoading`.
     */
    private val knockExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor(
            label = "Knock",
            errorHandler = fallbackToDefaultErrorHandler(),
        )

    /**
     * The joiner supplies the error handler here, with both of its arguments left null.
     */
    private val joinExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor(
            label = "Join",
            errorHandler = spaceInstanceJoiner.joinErrorHandler(null, null),
        )

    /**
     * This is true only when the status-updates experiment is enabled and the text has a
     * non-whitespace character. For example, a status of "  " gives false, and so does null.
     */
    override val isStatusTextVisible: Flow<Boolean> by lazy {
        combine(statusText, abTestingRepository.isStatusUpdatesEnabled) { statusText, isStatusUpdatesEnabled ->
            isStatusUpdatesEnabled && statusText != null && statusText.isNotBlank()
        }.shareIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            replay = 1,
        )
    }

    override val statusText: Flow<String?> by lazy {
        // `transformLatest` cancels the previous inner flow on each new details value. When a
        // party goes from one participant to two, the old profile's status collection stops and
        // null is emitted instead.
        partyDetails.transformLatest { details ->
            val participants = details?.participants ?: emptyList()
            val flow = if (participants.size == 1) {
                // If there is only one participant we can show their status update (if they have
                // one)
                profileViewModelHelper.forAccountId(participants.first().accountId)
                    .statusUpdate
                    .map { it?.message }
            } else {
                flowOf(null)
            }
            emitAll(flow)
        }.shareIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            replay = 1,
        )
    }

    override val presenceViewModel: PartyPresenceViewModelImpl by lazy {
        PartyPresenceViewModelImpl(scope, partyId)
    }

    /**
     * Each access builds a fresh flow, and each emission creates new `ParticipantViewModelImpl`
     * instances. Ordering and the `isSelf` flag come from `sortPartyParticipants`.
     */
    override val participants: Flow<List<SelectActivityViewModel.PartyItemViewModel.ParticipantViewModel>>
        get() = sortPartyParticipants(
            accountRepository,
            userProfileRepository,
            partyDetails.map { it?.participants ?: emptyList() }
        ).map { participants ->
            participants.map {
                ParticipantViewModelImpl(
                    accountId = it.participant.accountId,
                    isUserFlag = it.isSelf,
                    scope = scope,
                )
            }
        }

    override val actionType: Flow<JoinActionType>
        get() = joinActionTypeHelper.actionType(partyId)

    /**
     * The result is true while either a knock or a join request is in progress.
     */
    override fun isActionButtonLoading(): Flow<Boolean> =
        combine(
            knockExecutor.isLoading,
            joinExecutor.isLoading,
        ) { isKnocking, isJoining ->
            isKnocking || isJoining
        }

    /**
     * Loading takes priority over the action type. For example, a JOIN action while a knock is
     * still running gives false.
     */
    override fun isActionButtonEnabled(): Flow<Boolean> = combine(
        actionType,
        isActionButtonLoading(),
    ) { action, isLoading ->
        if (isLoading) {
            return@combine false
        }

        // The `when` is the lambda's result, so it must cover every `JoinActionType`. A new enum
        // value will not compile until it is placed in one of the groups.
        when (action) {
            JoinActionType.JOIN,
            JoinActionType.KNOCK,
            JoinActionType.WAVE,
            -> true

            JoinActionType.IN_SAME_PARTY,
            JoinActionType.PENDING_KNOCK,
            -> false
        }
    }

    override fun onPartyTapped() {
        coroutineScope.launch {
            // A tap is ignored when the latest details are null.
            val details = partyDetails.first() ?: return@launch
            // This uses the same one-participant rule as `statusText`, so a row that shows a
            // person's status opens that person's profile. Zero participants, or two or more, open
            // the party modal instead.
            if (details.participants.size == 1) {
                // We have exactly one participant, so show their status profile.
                val participant = details.participants.first()
                viewStatusProfileUserFlow.viewStatusProfile(
                    accountId = participant.accountId,
                    shouldChangeMainTab = true,
                    preferredTab = MainNavigationViewModel.Tab.SELECT_ACTIVITY,
                )
            } else {
                // Either there is no one in the party or there is more than one person so show
                // the party modal.
                partyModalNavigator.navigateToPartyModal(PartyModalType.ACTIVE_PARTY, partyId, null)
            }
        }
    }

    override fun onKnockTapped() {
        // The haptic fires on every tap, before the request starts and whatever its outcome.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        // `requireSuccess` runs inside the executor block, so a failed knock surfaces through the
        // fallback error handler instead of being dropped.
        knockExecutor.executeAsync { partyRepository.partyKnock(partyId).requireSuccess() }
    }

    override fun onJoinTapped() {
        // The join records `JOIN_BUTTON` as its entry point and passes no entry handle. A failed
        // result reaches the joiner-supplied error handler through `requireSuccess`.
        joinExecutor.executeAsync {
            spaceInstanceJoiner.joinByPartyId(
                partyId = partyId,
                invitingUser = null,
                reason = SpacesSpaceEntered.EnteredVia.JOIN_BUTTON,
            ).requireSuccess()
        }
    }
}
