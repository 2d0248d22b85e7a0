/*
 * Backs one party row on a contextual home screen: it exposes flows that describe the party named
 * by partyId and handles taps on that row. The party details flow from the party repository feeds
 * two derived flows, one for the selected game and one for the space instance, and each switches
 * to the newest upstream value and emits null when the party or its reference is absent. Knock and
 * join requests run on two separate async executors whose loading flags merge into one loading
 * state, and that state disables the action button. Each tap handler reads one snapshot of the
 * party details in the supplied scope and picks a destination from the participant count.
 */
package live.bunch.viewmodel.space.contextual_home.items

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.Presence
import live.bunch.model.URL
import live.bunch.model.chat.ChatId
import live.bunch.model.space.SpaceDetails
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.partyPresence
import live.bunch.viewmodel.util.sortPartyParticipants

class PartyItemViewModelImpl(
    private val accountRepository: AccountRepository,
    private val gamesRepository: GamesRepository,
    private val partyRepository: PartyRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val partyModalNavigator: PartyModalViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val partyId: PartyId,
    private val scope: CoroutineScope,
    private val featureFlags: FeatureFlags,
) : ContextualHomeViewModel.PartyItemViewModel {

    /**
     * Built from the party id's raw value, so list diffing treats rows for the same party as the
     * same item.
     */
    override val diffableKey: DiffableKey =
        DiffableKey(partyId.rawValue)

    /**
     * Lazy, so the repository flow is created once, on first use, and the same Flow instance is
     * the source for every derived flow and getter below.
     */
    private val partyDetails: Flow<PartyDetails?> by lazy {
        partyRepository.partyDetails(id = partyId)
    }

    private val gameDetails: Flow<GameDetails?> by lazy {
        partyDetails.flatMapLatest { details ->
            val selectedGameKey = details?.selectedGame?.gameKey
            // A missing party, a missing selected game or a missing game key all map to a single
            // null emission, which gameIconUrl and gameName turn into null and an empty string.
            if (details != null && details.selectedGame != null && selectedGameKey != null) {
                gamesRepository.gameDetails(
                    gameKey = selectedGameKey
                )
            } else {
                flowOf(null)
            }
        }
    }

    private val spaceDetails: Flow<SpaceDetails?> by lazy {
        // flatMapLatest drops the previous space subscription when the party reports a different
        // space instance id, and a missing id yields null.
        partyDetails.flatMapLatest { details ->
            val spaceInstanceId = details?.spaceInstanceId
            if (details != null && spaceInstanceId != null) {
                spaceRepository.spaceDetails(spaceInstanceId = spaceInstanceId)
            } else {
                flowOf(null)
            }
        }
    }

    /**
     * Knock failures go to the default error handler, while join failures use the joiner's own
     * handler, created here with both arguments null.
     */
    private val knockExecutor = asyncExecutorProvider.newExecutor(
        label = "Knock",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    private val joinExecutor = asyncExecutorProvider.newExecutor(
        label = "Join",
        errorHandler = spaceInstanceJoiner.joinErrorHandler(null, null),
    )

    /**
     * A new combined flow is built on every access; it is true while either executor reports
     * loading, e.g. knock true and join false gives true.
     */
    override val isActionButtonLoading: Flow<Boolean>
        get() = combine(
            listOf(
                knockExecutor.isLoading,
                joinExecutor.isLoading,
            )
        ) { it.any { it } }

    /**
     * A missing party is treated as an empty participant list; after sorting, each entry becomes a
     * fresh ParticipantViewModelImpl carrying its isSelf flag, so every emission yields new item
     * instances.
     */
    override val participants: Flow<List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>>
        get() = sortPartyParticipants(
            accountRepository = accountRepository,
            userProfileRepository = userProfileRepository,
            participants = partyDetails.map { it?.participants ?: emptyList() },
        ).map { sortedParticipants ->
            sortedParticipants.map { sortedParticipant ->
                ParticipantViewModelImpl(
                    userProfileRepository = userProfileRepository,
                    profileViewModelHelper = profileViewModelHelper,
                    accountId = sortedParticipant.participant.accountId,
                    isUserFlag = sortedParticipant.isSelf,
                )
            }
        }

    override val gameIconUrl: Flow<URL?>
        get() = gameDetails.map { it?.icon?.url }

    override val gameName: Flow<String>
        get() = gameDetails.map { it?.title?.title.orEmpty() }

    /**
     * A missing party or privacy mode counts as unlocked.
     */
    override val isRoomLocked: Flow<Boolean>
        get() = partyDetails.map { it?.privacyMode?.isLocked ?: false }

    override val presence: Flow<Presence>
        get() = partyPresence(
            spaceRepository = spaceRepository,
            partyDetailsFlow = partyDetails,
            gameDetailsFlow = gameDetails,
        )

    override val actionType: Flow<JoinActionType>
        get() = joinActionTypeHelper.actionType(partyId = partyId)

    /**
     * Loading overrides the action type, so KNOCK while a join is loading gives false. The when
     * has no else branch, so a new JoinActionType value must be handled here before this compiles.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() = combine(
            actionType,
            isActionButtonLoading,
        ) { actionType, isActionButtonLoading ->
            if (isActionButtonLoading) {
                false
            } else {
                when (actionType) {
                    JoinActionType.WAVE -> true
                    JoinActionType.KNOCK -> true
                    JoinActionType.JOIN -> true
                    JoinActionType.PENDING_KNOCK -> false
                    JoinActionType.IN_SAME_PARTY -> false
                }
            }
        }

    override fun onProfileTapped() {
        scope.launch {
            // Takes the current value once; if the party is not available, the tap does nothing.
            val details = partyDetails.first() ?: return@launch
            // Exactly one participant opens that person's profile; any other count, including
            // zero, opens the active-party modal.
            if (details.participants.size == 1) {
                val participant = details.participants.first()
                userProfileNavigator.navigateToProfile(participant.accountId)
            } else {
                partyModalNavigator.navigateToPartyModal(
                    PartyModalType.ACTIVE_PARTY,
                    partyId,
                    null,
                )
            }
        }
    }

    override fun onPartyTapped() {
        scope.launch {
            val details = partyDetails.first() ?: return@launch
            if (details.participants.size == 1) {
                val participant = details.participants.first()
                // Friendship is read once at tap time: a friend opens a direct chat keyed by their
                // account id, anyone else opens their profile.
                val isFriend = friendsRepository.isFriend(participant.accountId).first()
                if (isFriend) {
                    chatNavigator.navigateToDirectChat(ChatId.Direct(participant.accountId))
                } else {
                    userProfileNavigator.navigateToProfile(participant.accountId)
                }
            } else {
                partyModalNavigator.navigateToPartyModal(
                    PartyModalType.ACTIVE_PARTY,
                    partyId,
                    null,
                )
            }
        }
    }

    override fun onKnockTapped() {
        // Haptic feedback fires right away, before the knock request starts and whatever its
        // outcome.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // The knock request runs inside knockExecutor, whose isLoading feeds
            // isActionButtonLoading.
            requireSuccess(partyRepository.partyKnock(id = partyId))
        }
    }

    override fun onJoinTapped() {
        // Unlike knocking, joining gives no haptic feedback; the join is recorded as entered via
        // the join button and runs on joinExecutor, whose loading flag also disables the action
        // button.
        joinExecutor.executeAsync {
            requireSuccess(
                spaceInstanceJoiner.joinByPartyId(
                    partyId,
                    null,
                    SpacesSpaceEntered.EnteredVia.JOIN_BUTTON,
                )
            )
        }
    }
}
