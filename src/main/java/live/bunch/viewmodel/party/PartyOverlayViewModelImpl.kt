/*
 * Drives a party overlay by exposing participant view models for the current breakout party, the
 * overlay's visibility, whether it can be dismissed and whether a video activity shows.
 * Participant lists come from the coordinator only while the current space has a breakout party.
 * They are mapped to view models with the local participant appended, then filtered against
 * duplicate remote ids and debounced. Visibility is a shared mutable flow set from space changes,
 * and every change is reported to the tracker. All collectors run in the injected coroutine scope.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.model.RtcUserId
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.SimulationRequired
import live.bunch.model.space.SpaceType
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.PartyOverlayTracker
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PartyOverlayViewModelImpl(
    override val scope: Scope,
    isVisible: MutableStateFlow<Boolean>,
) : PartyOverlayViewModel, KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val safetyViewModelHelper: UserSafetyViewModelHelper by inject()
    private val participantCoordinator: ParticipantCoordinator by inject()
    private val partyOverlayTracker: PartyOverlayTracker by inject()

    /**
     * A single media controls instance, starting disabled, is passed to every participant view
     * model.
     */
    private val mediaControls: MediaControlsViewModelImpl = MediaControlsViewModelImpl(scope, MediaControlsButtonState.DISABLED)
    /**
     * Lazy, so the same self view model instance is appended to every emitted list instead of
     * being rebuilt each time.
     */
    private val selfParticipant: ParticipantViewModelImpl by lazy {
        ParticipantViewModelImpl(RtcUserId.Agora(""), true, null, safetyViewModelHelper, mediaControls, scope)
    }

    private val allParticipants: SharedFlow<List<ParticipantViewModelImpl>>

    override val participants: SharedFlow<List<ParticipantViewModelImpl>>

    init {
        // When breakout presence flips, flatMapLatest drops the old coordinator subscription;
        // leaving a party emits an empty list, which becomes just the self participant below.
        allParticipants = spaceRepository.currentSpace.map { it?.breakoutParty != null }.distinctUntilChanged().flatMapLatest {
            if (it) participantCoordinator.backendValidatedParticipantsInCurrentContext else flowOf(emptyList())
        }.distinctUntilChanged()
            .map {
                // Suspends to read each participant's first id, drops
                // participants whose id is null, and builds fresh view models on every emission.
                it.mapNotNull { remoteParticipant ->
                    remoteParticipant.id.first()?.let { rtcUserId ->
                        ParticipantViewModelImpl(rtcUserId, false, remoteParticipant, safetyViewModelHelper, mediaControls, scope)
                    }
                } + selfParticipant
            }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)

        // Recomputes visibility only when the space instance id changes; a null space leaves the
        // current value untouched.
        coroutineScope.launch {
            spaceRepository.currentSpace
                .distinctUntilChangedBy { it?.spaceInstanceDetails?.id }
                .collect {
                    if (it == null) {
                        return@collect
                    }
                    // Club and public spaces hide the overlay; every other space type shows it.
                    isVisible.value = it.spaceDetails.spaceType != SpaceType.CLUB && it.spaceDetails.spaceType != SpaceType.PUBLIC
                }
        }

        // auto open party overlay for spaces where simulation is not allowed
        coroutineScope.launch {
            // Every emission of a space that forbids simulation forces the overlay open, not only
            // changes.
            spaceRepository.currentSpace
                .filter { it?.spaceInstanceDetails?.simulationRequired == SimulationRequired.NOT_ALLOWED }
                .collect {
                    isVisible.value = true
                }
        }

        coroutineScope.launch {
            // A state flow emits its current value first and skips equal values, so the tracker
            // sees the initial state and then each real change.
            isVisible.collect {
                if (it) partyOverlayTracker.onPartyOverlayOpened() else partyOverlayTracker.onPartyOverlayDismissed()
            }
        }

        // Emits only after both flows have emitted; a participant whose identifier is in the
        // duplicate set is removed, and bursts within 300 ms collapse to the last list.
        participants = combine(
            flow = participantCoordinator.duplicateRemoteIds,
            flow2 = allParticipants,
            transform = { duplicateRemoteIds, participants ->
                participants.filter { !duplicateRemoteIds.contains(it.identifier) }
            },
        )
            .debounce(300)
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    override val isVisible: MutableStateFlow<Boolean> = isVisible

    override val isDismissable = spaceRepository.currentSpace.map {
        // Only spaces that forbid simulation block dismissal; a null space counts as dismissable.
        it?.spaceInstanceDetails?.simulationRequired != SimulationRequired.NOT_ALLOWED
    }

    override val isYouTubeVideoVisible: Flow<Boolean> = abTestingRepository.isYoutubeActivityEnabled()
        .flatMapLatest { isYoutubeEnabled ->
            if (!isYoutubeEnabled) {
                // With the test flag off, video stays hidden whatever activity is selected.
                flowOf(false)
            } else {
                spaceRepository.currentSpace.map {
                    it?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.YouTube || it?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.Karaoke
                }
            }
        }
}
