/*
 * Backs a bottom card for one party, showing its participants, the game being played, its presence
 * and lock state, and one action button for joining or knocking. Party details from the party
 * repository feed the game lookup, so every derived flow follows the latest party snapshot. Two
 * async executors run the knock and join requests. Their loading states are merged so the button
 * is disabled while either request is running. Swipe and tap gestures are passed to callbacks
 * supplied by the caller.
 */
package live.bunch.viewmodel.party

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.Presence
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.util.partyPresence
import live.bunch.viewmodel.util.sortPartyParticipants

class BreakoutPartyBottomCardViewModelImpl(
    private val accountRepository: AccountRepository,
    private val gamesRepository: GamesRepository,
    private val partyRepository: PartyRepository,
    private val spaceRepository: SpaceRepository,
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    val partyId: PartyId,
    private val scope: CoroutineScope,
    private val onSwipeDown: () -> Unit,
    private val onPartyTapped: (PartyId) -> Unit,
    private val joinActionTypeHelper: JoinActionTypeHelper,
) : BreakoutPartyBottomCardViewModel {
    /**
     * Keyed by the raw party id, so list diffing treats two cards for the same party as the same
     * item.
     */
    override val diffableKey = DiffableKey(partyId.rawValue)

    /**
     * Lazy so the repository flow is created once and shared by every getter, even though each
     * getter builds a new derived flow on each access.
     */
    private val partyDetails: Flow<PartyDetails?> by lazy {
        partyRepository.partyDetails(partyId)
    }

    private val gameDetails: Flow<GameDetails?> by lazy {
        // flatMapLatest drops the previous game subscription whenever the party's selected game
        // changes. A party with no selected game emits null instead.
        partyDetails.flatMapLatest { partyDetails ->
            partyDetails?.selectedGame?.gameKey?.let { gameKey ->
                gamesRepository.gameDetails(gameKey)
            } ?: flowOf(null)
        }
    }

    private val knockExecutor = asyncExecutorProvider.newExecutor("Knock", fallbackToDefaultErrorHandler())
    /**
     * Knock failures go to the default handler, while join failures use the joiner's own handler,
     * called here with both arguments null.
     */
    private val joinExecutor = asyncExecutorProvider.newExecutor("Join", spaceInstanceJoiner.joinErrorHandler(null, null))

    /**
     * True while at least one of the two executors is loading, for example a join started while a
     * knock is still running.
     */
    override val isActionButtonLoading: Flow<Boolean>
        get() = combine(
            listOf(
                knockExecutor.isLoading,
                joinExecutor.isLoading,
            )
        ) { loadings ->
            loadings.any { it }
        }

    /**
     * Null party details become an empty participant list. Each sorted entry is wrapped in a
     * participant view model built from its account id and whether it is the current user.
     */
    override val participants: Flow<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>>
        get() = sortPartyParticipants(
            accountRepository,
            userProfileRepository,
            partyDetails.map { it?.participants.orEmpty() },
        )
            .map { participants ->
                participants.map { participant ->
                    BreakoutPartyParticipantViewModelImpl(
                        userProfileRepository,
                        profileViewModelHelper,
                        participant.participant.accountId,
                        participant.isSelf,
                    )
                }
            }

    override val presence: Flow<Presence>
        get() = partyPresence(spaceRepository, partyDetails, gameDetails)

    override val gameIconUrl: Flow<URL>
        get() = gameDetails.mapNotNull { it?.icon?.url }

    /**
     * A missing game or title becomes an empty string.
     */
    override val gameName: Flow<String>
        get() = gameDetails.map { it?.title?.title.orEmpty() }

    /**
     * Missing details or privacy mode count as unlocked.
     */
    override val isRoomLocked: Flow<Boolean>
        get() = partyDetails.map { details -> details?.privacyMode?.isLocked ?: false }

    override val actionType: Flow<JoinActionType>
        get() = joinActionTypeHelper.actionType(partyId)

    /**
     * Loading always wins: KNOCK with a knock in flight gives false. PENDING_KNOCK and
     * IN_SAME_PARTY are disabled even when idle.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() = combine(actionType, isActionButtonLoading) { actionType, loading ->
            if (loading) {
                false
            } else {
                when (actionType) {
                    JoinActionType.JOIN -> true
                    JoinActionType.WAVE -> true
                    JoinActionType.KNOCK -> true
                    JoinActionType.PENDING_KNOCK -> false
                    JoinActionType.IN_SAME_PARTY -> false
                }
            }
        }

    override fun onSwipeDownGestured() {
        onSwipeDown.invoke()
    }

    override fun onPartyTapped() {
        onPartyTapped.invoke(partyId)
    }

    override fun onKnockTapped() {
        // Haptic feedback fires on the tap itself, before the knock request starts and whatever
        // its outcome.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)

        knockExecutor.executeAsync {
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    override fun onJoinTapped() {
        joinExecutor.executeAsync {
            // No haptic here, unlike knock. The entry point is tagged as the spatial party view.
            spaceInstanceJoiner.joinByPartyId(
                partyId,
                null,
                SpacesSpaceEntered.EnteredVia.SPATIAL_PARTY_VIEW,
            ).requireSuccess()
        }
    }
}
