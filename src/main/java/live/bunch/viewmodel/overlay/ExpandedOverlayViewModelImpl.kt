/*
 * Builds the state behind an expanded overlay: participant view models, a de-duplicated
 * participant list, YouTube visibility and automatic dismissal. The coordinator's validated
 * participants become view models in allParticipants, which feeds both the public participants
 * list and the check for whether any participant is modifying the current space. That check,
 * together with the top bar's, decides whether the dismissal watcher in init is active. Properties
 * initialize in textual order, so preventAutoDismissal is set before init launches the coroutine
 * that reads it. The overlay closes through resultProducer: cancel when it is dismissed
 * automatically, produce(Unit) when the chevron is tapped.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import live.bunch.core.FeatureFlags
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.model.PartyStatus
import live.bunch.model.RtcUserId
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.SpaceType
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.MediaControlsButtonState
import live.bunch.viewmodel.party.MediaControlsViewModelImpl
import live.bunch.viewmodel.party.ParticipantViewModelImpl
import live.bunch.viewmodel.party.TopBarViewModelImpl
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ExpandedOverlayViewModelImpl(
    override val scope: Scope,
) : ExpandedOverlayViewModel, KoinScopeComponent {
    /**
     * Owns the shared participant flows and the dismissal collector, so they live as long as this
     * scope.
     */
    private val coroutineScope by inject<CoroutineScope>()

    private val spaceRepository by inject<SpaceRepository>()
    private val abTestingRepository by inject<AbTestingRepository>()
    private val safetyViewModelHelper by inject<UserSafetyViewModelHelper>()
    private val resultProducer by inject<NavigationResultProducer<Unit>>()
    private val participantCoordinator by inject<ParticipantCoordinator>()
    private val featureFlags by inject<FeatureFlags>()

    override val mediaControls = MediaControlsViewModelImpl(
        scope = scope,
        voiceOnlyVideoState = MediaControlsButtonState.DISABLED
    )

    override val topBar = TopBarViewModelImpl(scope)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val allParticipants =
        participantCoordinator.backendValidatedParticipantsInCurrentContext.map { list ->
            val logged = ParticipantViewModelImpl(
                identifier = RtcUserId.Agora(""),
                isSelf = true,
                remoteParticipant = null,
                safetyViewModelHelper = safetyViewModelHelper,
                mediaControlsViewModel = mediaControls,
                scope = scope,
            )

            val rest = list.mapNotNull {
                // Suspends this map until each participant's id flow emits once;
                // participants whose first id is null are dropped from the list.
                it.id.first()?.let { id ->
                    ParticipantViewModelImpl(
                        identifier = id,
                        isSelf = false,
                        remoteParticipant = it,
                        safetyViewModelHelper = safetyViewModelHelper,
                        mediaControlsViewModel = mediaControls,
                        scope = scope
                    )
                }
            } + logged
            rest
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)


    /**
     * Check if any of the participant was modifying the current space.
     */
    private val isAnyParticipantModifyingCurrentSpace: Flow<Boolean> =
        allParticipants.flatMapLatest { vms ->
            if (vms.isEmpty()) return@flatMapLatest flowOf(false)
            // Waits until every view model's flow has emitted once, then is true while at least
            // one of them reports true.
            combine(vms.map { it.isModifyingCurrentSpace }) { it.contains(true) }
        }


    /**
     * True while either the top bar or any participant is modifying the current space.
     */
    private val preventAutoDismissal = combine(
        topBar.isModifyingCurrentSpace,
        isAnyParticipantModifyingCurrentSpace
    ) { topBar, userSheet -> topBar || userSheet }


    /**
     * Automatically dismiss the overlay when the party changes or the home party becomes passive,
     * unless dismissal is currently prevented.
     */
    init {
        coroutineScope.launch {
            // distinctUntilChanged and drop(1) turn the space stream into party-id changes only.
            // For example, null, P1, P1, P2 becomes P1, P2, and each of those triggers a
            // dismissal.
            val partyIdChanged =
                spaceRepository.currentSpace.map { it?.breakoutParty?.partyDetails?.id }.distinctUntilChanged()
                    .drop(1)
            // Passes every space emission that is HOME with a PASSIVE breakout party, so repeated
            // passive emissions each cancel again.
            val homePartyBecomesPassive = spaceRepository.currentSpace.filter {
                when (it?.spaceDetails?.spaceType) {
                    SpaceType.HOME -> {
                        it?.breakoutParty?.partyDetails?.status == PartyStatus.PASSIVE
                    }

                    SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> false
                    null -> false
                }
            }


            // While dismissal is prevented, the merged watchers are cancelled. When prevention
            // ends they are subscribed again, so drop(1) once more skips the first id emitted
            // after resubscribing.
            preventAutoDismissal.flatMapLatest { preventDismiss ->
                if (preventDismiss) emptyFlow()
                else {
                    merge(
                        homePartyBecomesPassive,
                        partyIdChanged
                    )
                }
            }.collect { resultProducer.cancel() }
        }
    }

    /**
     * Drops every entry whose identifier appears in duplicateRemoteIds. debounce(300) then emits a
     * list only after 300 ms without a newer one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val participants: SharedFlow<List<ParticipantViewModelImpl>> = combine(
        participantCoordinator.duplicateRemoteIds, allParticipants
    ) { duplicateRemoteIds, allParticipants ->
        allParticipants.filter { !duplicateRemoteIds.contains(it.identifier) }
    }.debounce(300).shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    override val isYouTubeVideoVisible: Flow<Boolean>
        get() = abTestingRepository.isYoutubeActivityEnabled().flatMapLatest { isActive ->
            when (isActive) {
                false -> flowOf(false)
                true -> spaceRepository.currentSpace.map { it?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.YouTube }
            }
        }

    override fun onChevronTapped() {
        // Closes the overlay with a result, unlike the automatic dismissal in init, which cancels.
        resultProducer.produce(Unit)
    }

}
