/*
 * Backs a party modal and its bottom card by deriving every displayed value from one stream of
 * party details for a fixed party id. The selected game, title account, participant list, lock
 * state and activity are all mapped from that stream, and the modal type decides which parts are
 * visible. Knock, join and wave actions run through separate executors or the wave helper. Their
 * loading states are merged to disable the action button while any of them is in flight.
 */
package live.bunch.viewmodel.party

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.URL
import live.bunch.model.UUID
import live.bunch.model.activity.ActivityDetails
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.sortPartyParticipants

class PartyModalViewModelImpl(
    override val modalType: PartyModalType,
    val partyId: PartyId,
    private val userProfileRepository: UserProfileRepository,
    private val gamesRepository: GamesRepository,
    private val partyRepository: PartyRepository,
    private val spaceRepository: SpaceRepository,
    private val accountRepository: AccountRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val scope: CoroutineScope,
    private val onSwipeDown: () -> Unit,
    private val onProfileTappedOverride: ((targetAccountId: AccountId) -> Unit)?,
    private val accountId: AccountId?,
    private val waveViewModelHelper: WaveViewModelHelper,
    asyncExecutorProvider: AsyncExecutorProvider,
) : PartyModalViewModel, PartyBottomCardViewModel {

    /**
     * Created lazily on first use; the game details and participant flows below are all built from
     * this same Flow value.
     */
    private val partyDetails: Flow<PartyDetails?> by lazy { partyRepository.partyDetails(partyId) }

    // Follows the game currently selected in the party.
    private val gameDetails: Flow<GameDetails?> by lazy {
        // flatMapLatest drops the previous game's stream whenever the selected game changes.
        // Missing details, no selected game or no game key each emit null, which in turn makes the
        // icon URL and game name null.
        partyDetails.flatMapLatest { details ->
            details?.selectedGame?.gameKey?.let { gamesRepository.gameDetails(it) } ?: flowOf(null)
        }
    }

    /**
     * Knock failures use the default handler, while join failures go to the joiner's own handler,
     * which receives the optional account id.
     */
    private val knockExecutor = asyncExecutorProvider.newExecutor("Knock", fallbackToDefaultErrorHandler())
    private val joinExecutor = asyncExecutorProvider.newExecutor("Join", spaceInstanceJoiner.joinErrorHandler(null, accountId))

    /**
     * A given account id fixes the title to that account. Without one, the first party participant
     * is used, for example A for participants [A, B], and null when the list is empty or the
     * details are missing.
     */
    private val accountIdFlow: Flow<AccountId?> = if (accountId != null) {
        flowOf(accountId)
    } else {
        partyDetails.map { details -> details?.participants?.getOrNull(0)?.accountId }
    }

    /**
     * Presence is hidden only in the JUST_MISSED modal.
     */
    override val isPresenceVisible = flowOf(modalType != PartyModalType.JUST_MISSED)

    /**
     * Switches to the new account's profile stream when the id changes; a null id or null profile
     * yields a null title.
     */
    override val titleDisplayName: Flow<String?> = accountIdFlow.flatMapLatest { id ->
        id?.let { userProfileRepository.profile(id) }?.map { profile -> profile?.displayName }
            ?: flowOf(null)
    }

    /**
     * The title is shown for every modal type except ACTIVE_PARTY, whereas the subtitle below
     * appears only for JUST_MISSED.
     */
    override val isTitleVisible = flowOf(
        when (modalType) {
            PartyModalType.ACTIVE_PARTY -> false
            PartyModalType.INVITED_TO_PARTY -> true
            PartyModalType.PARTY_KNOCK_ACCEPTED -> true
            PartyModalType.JUST_MISSED -> true
        }
    )

    override val isSubtitleVisible = flowOf(
        when (modalType) {
            PartyModalType.ACTIVE_PARTY -> false
            PartyModalType.INVITED_TO_PARTY -> false
            PartyModalType.PARTY_KNOCK_ACCEPTED -> false
            PartyModalType.JUST_MISSED -> true
        }
    )

    /**
     * A fresh random key per instance, so two view models for the same party never share a key.
     */
    override val diffableKey = DiffableKey(UUID().stringValue)

    /**
     * Each read builds a new combined flow that is true while any source is loading. Wave loading
     * is only tracked when an account id is known.
     */
    override val isActionButtonLoading: Flow<Boolean>
        get() = combine(listOf(
            knockExecutor.isLoading,
            joinExecutor.isLoading,
            accountId?.let { waveViewModelHelper.isLoading(it) } ?: flowOf(false),
        )) {
            it.any { it }
        }

    override val gameIconUrl: Flow<URL?>
        get() = gameDetails.map { it?.icon?.url }

    override val gameName: Flow<String?>
        get() = gameDetails.map { it?.title?.title }

    /**
     * Each emission rebuilds participant view models from the sorted list. An empty list in
     * JUST_MISSED with a known account id shows that single account instead of nothing.
     */
    override val participants: Flow<List<PartyModalViewModel.ParticipantViewModel>>
        get() = sortPartyParticipants(
            accountRepository,
            userProfileRepository,
            partyDetails.map { it?.participants ?: emptyList() },
        ).map { it.map { participantViewModel(it.participant.accountId) }.let { list ->
            if (list.isEmpty() && accountId != null && modalType == PartyModalType.JUST_MISSED) {
                listOf(participantViewModel(accountId))
            }
            else {
                list
            }
        } }

    /**
     * Missing details or privacy mode count as unlocked.
     */
    override val isRoomLocked: Flow<Boolean>
        get() = partyDetails.map { it?.privacyMode?.isLocked ?: false }

    override val isWatchingYouTube: Flow<Boolean>
        get() = partyDetails.map { it?.selectedActivity is ActivityDetails.YouTube }

    private fun participantViewModel(accountId: AccountId): PartyModalParticipantViewModelImpl =
        PartyModalParticipantViewModelImpl(
            accountId,
            userProfileRepository,
            profileViewModelHelper,
            userProfileNavigator,
            scope,
            onProfileTappedOverride,
        )

    /**
     * Only JUST_MISSED with a known account forces WAVE. JUST_MISSED without an account id falls
     * back to the helper's action type, like the other modal types.
     */
    override val actionType: Flow<JoinActionType>
        get() = if (modalType == PartyModalType.JUST_MISSED && accountId != null) {
            flowOf(JoinActionType.WAVE)
        }
        else {
            joinActionTypeHelper.actionType(partyId)
        }

    /**
     * Loading overrides the type. For example, JOIN while the join executor is loading gives
     * false, and JOIN once idle gives true. IN_SAME_PARTY and PENDING_KNOCK are always disabled.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() = combine(actionType, isActionButtonLoading) { type, isLoading ->
            when {
                isLoading -> false
                else ->
                    when (type) {
                        JoinActionType.KNOCK -> true
                        JoinActionType.IN_SAME_PARTY -> false
                        JoinActionType.JOIN -> true
                        JoinActionType.PENDING_KNOCK -> false
                        JoinActionType.WAVE -> true
                    }
            }
        }

    override fun onKnockTapped() {
        // Feedback fires immediately on tap, before the knock request runs and whatever its
        // outcome.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // The knock result passes through requireSuccess inside the executor, so its outcome
            // is handled by the knock executor's error handler.
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    override fun onJoinTapped() {
        joinExecutor.executeAsync {
            // The inviting user is the optional account id and may be null.
            spaceInstanceJoiner.joinByPartyId(
                partyId,
                invitingUser = accountId,
                reason = when (modalType) {
                    // Both notification-driven modal types report entry via in-app notification;
                    // the other two report the join button.
                    PartyModalType.PARTY_KNOCK_ACCEPTED -> SpacesSpaceEntered.EnteredVia.IN_APP_NOTIFICATION
                    PartyModalType.INVITED_TO_PARTY -> SpacesSpaceEntered.EnteredVia.IN_APP_NOTIFICATION
                    PartyModalType.ACTIVE_PARTY -> SpacesSpaceEntered.EnteredVia.JOIN_BUTTON
                    PartyModalType.JUST_MISSED -> SpacesSpaceEntered.EnteredVia.JOIN_BUTTON
                },
            ).requireSuccess()
        }
    }

    override fun onWaveTapped() {
        // Does nothing when no account id was supplied.
        accountId?.let {
            waveViewModelHelper.onWaveTapped(it)
        }
    }

    override fun onSwipeDownGestured() {
        // Only forwards to the dismissal callback given at construction.
        onSwipeDown()
    }
}
