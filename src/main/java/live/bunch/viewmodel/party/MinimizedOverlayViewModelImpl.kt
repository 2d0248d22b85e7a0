/*
 * Decides whether a minimized party overlay is shown and which participant tiles it holds. It
 * draws on the current space, the YouTube-activity A/B flag, the navigation location and a
 * caller-supplied flow. showParticipants and isYouTubeVideoVisible feed isVisible, which also
 * hides the overlay while the expanded overlay is visible. visibleParticipants pairs the
 * highlighted remote participant with the self participant, but only while showParticipants is
 * true. Dependencies are injected from the given Koin scope, which is also handed to each
 * participant view model.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.model.PartyMode
import live.bunch.model.PartyStatus
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.space.SpaceType
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.RemoteParticipantHighlightingHelper
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel.MinimizedOverlayViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class MinimizedOverlayViewModelImpl(
    override val scope: Scope,
    private val canHaveNativeSpaceControlsVisible: Flow<@JvmSuppressWildcards Boolean>,
) : MinimizedOverlayViewModel, KoinScopeComponent {

    private val remoteParticipantHighlightingHelper: RemoteParticipantHighlightingHelper by inject()
    private val participantCoordinator: ParticipantCoordinator by inject()
    internal val spaceRepository: SpaceRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val expandedOverlayNavigator: ExpandedOverlayViewModel.Navigator by inject()
    private val navigationLocationProvider: NavigationLocationProvider by inject()

    /**
     * Set true only while onMinimizedOverlayTapped's navigation call runs, so the overlay counts
     * as hidden even before the location provider reports the expanded overlay.
     */
    private val isExpandedOverlayOpenedManually = MutableStateFlow(false)

    /**
     * Either source alone makes the expanded overlay count as visible, and isVisible then hides
     * the minimized overlay.
     */
    private val isExpandedOverlayVisible = combine(
        isExpandedOverlayOpenedManually,
        navigationLocationProvider.isUserInLocation(NavigationLocationProvider.Location.ExpandedOverlay),
    ) { isExpandedOverlayOpenedManually, isUserInLocation ->
        isExpandedOverlayOpenedManually || isUserInLocation
    }

    /**
     * Built once on first use, so every list from visibleParticipants reuses the same self
     * instance.
     */
    internal val selfParticipant by lazy {
        SelfParticipantViewModelImpl(scope)
    }

    override fun onMinimizedOverlayTapped() {
        coroutineScope.launch {
            isExpandedOverlayOpenedManually.value = true
            expandedOverlayNavigator.navigateToExpandedOverlay()
            // Reset after the call returns; from then on only the navigation location keeps the
            // expanded overlay counted as visible.
            isExpandedOverlayOpenedManually.value = false
        }
    }
    /**
     * Example: native controls allowed, expanded overlay not visible, no participants to show but
     * a YouTube activity selected gives true; distinctUntilChanged drops repeated equal results.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(
            isExpandedOverlayVisible,
            showParticipants,
            isYouTubeVideoVisible,
            canHaveNativeSpaceControlsVisible
        ) { isExpandedOverlayVisible, showParticipants, isYouTubeVideo, canHaveNativeSpaceControlsVisible ->
            canHaveNativeSpaceControlsVisible && !isExpandedOverlayVisible && (showParticipants || isYouTubeVideo)
        }.distinctUntilChanged()

    private val showParticipants = combine(
        spaceRepository.currentSpace,
        abTestingRepository.isYoutubeActivityEnabled(),
    ) { space, youTubeActivityEnabled ->
        val breakoutParty = space?.breakoutParty

        // With the flag off, participants show only for a non-passive party in VIDEO mode,
        // whatever the space type.
        if (youTubeActivityEnabled) {
            when (space?.spaceDetails?.spaceType) {

                // overlay is never visible without a space type or in game spaces
                null, SpaceType.GAME -> false

                // in the Home space, overlay is hidden while the breakout party is passive
                SpaceType.HOME -> breakoutParty?.partyDetails?.status != PartyStatus.PASSIVE

                // if there is a party, overlay must be visible, no matter the party mode
                SpaceType.PUBLIC, SpaceType.CLUB -> breakoutParty?.partyDetails != null
            }
        } else {
            (breakoutParty?.partyDetails?.partyMode == PartyMode.VIDEO && breakoutParty?.partyDetails?.status != PartyStatus.PASSIVE)
        }
    }.distinctUntilChanged()

    override val visibleParticipants: Flow<List<MinimizedOverlayViewModel.ParticipantViewModel>>
        get() = showParticipants
            .flatMapLatest {
                // flatMapLatest drops the remote-participant stream whenever showParticipants
                // turns false and emits an empty list instead.
                if (!it) {
                    flowOf(emptyList<MinimizedOverlayViewModel.ParticipantViewModel>())
                } else {
                    // Remote comes first, then self; a null remote leaves a list holding only the
                    // self participant.
                    remoteParticipant
                        .map { participant -> listOfNotNull(participant, selfParticipant) }
                }
            }

    /**
     * Highlighted participants are compared by id only, so a new RemoteParticipantViewModelImpl is
     * built only when the id changes or becomes null.
     */
    internal val remoteParticipant: Flow<MinimizedOverlayViewModel.RemoteParticipantViewModel?>
        get() = remoteParticipantHighlightingHelper.highlightedRemoteParticipant(
            participantCoordinator.backendValidatedParticipantsInCurrentContext
        )
            .distinctUntilChangedBy { it?.id }
            .map { remoteParticipant ->
                remoteParticipant?.let { RemoteParticipantViewModelImpl(it.id, it.participant, scope) }
            }

    /**
     * True only while the flag is on and the current space's breakout party has a YouTube activity
     * selected; a missing space, party or activity gives false.
     */
    override val isYouTubeVideoVisible: Flow<Boolean>
        get() = abTestingRepository.isYoutubeActivityEnabled().flatMapLatest { enabled ->
            if (enabled) {
                spaceRepository.currentSpace.map { space ->
                    val breakoutParty = space?.breakoutParty
                    val activeActivity = breakoutParty?.partyDetails?.selectedActivity
                    activeActivity is ActivityDetails.YouTube
                }
            } else {
                flowOf(false)
            }
        }

}
