/*
 * Builds the menu of actions for one remote user in an expanded video overlay and reports the
 * tapped action through a navigation result producer. Kick rights come from comparing the current
 * space's owner with the signed-in identity, and mute state comes from the remote participant
 * matching this overlay's user. The choices flow combines both and also reads a feature flag. Each
 * getter builds a new flow on every access rather than sharing one.
 */
package live.bunch.viewmodel.overlay.overlay_settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.core.FeatureFlags
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.video.participant.RemoteVideoParticipant
import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class ExpandedOverlayUserSettingsViewModelImpl(
    private val spaceRepository: SpaceRepository,
    private val userProfileRepository: UserProfileRepository,
    private val accountRepository: AccountRepository,
    private val resultProducer: NavigationResultProducer<ExpandedOverlayUserSettingsViewModel.Choice>,
    private val participantCoordinator: ParticipantCoordinator,
    private val identifier: RtcUserId,
    private val accountId: AccountId,
    private val featureFlags: FeatureFlags
) : ExpandedOverlayUserSettingsViewModel {

    // The remote participant whose current id matches this overlay's user, or null if none
    private val remoteVideoParticipant: Flow<RemoteVideoParticipant?>
        get() = participantCoordinator.validRemoteParticipants.map { list ->
            list.find { it.id.first() == identifier }
        }

    override val displayName: Flow<String> get() =
        userProfileRepository.profile(accountId).map {
            // A missing profile yields an empty string, so this flow never emits null.
            it?.displayName ?: ""
        }

    /**
     * Re-evaluated whenever either the current space or the identity emits, comparing the space
     * details' owner id with that identity.
     */
    override val allowToKickUser: Flow<Boolean> get() = combine(
        spaceRepository.currentSpace,
        accountRepository.identity
    ) { space, identity ->
        space?.spaceDetails?.ownerId == identity
    }

    override fun isMuted(): Flow<Boolean> {
        // flatMapLatest drops the previous participant's mute flow when the matching participant
        // changes; with no match the user counts as muted, so the menu offers Unmute.
        return remoteVideoParticipant.flatMapLatest {
            it?.isMuted ?: flowOf(true)
        }
    }

    override val choices: Flow<List<ExpandedOverlayUserSettingsViewModel.Choice>> get() {
        // combine emits nothing until both inputs have emitted once; for example, muted, not owner
        // and flag off gives UNMUTE then VIEW_PROFILE.
        return combine(
            allowToKickUser,
            isMuted()
        ) { allowToKick, isMuted ->

            val result = mutableListOf<ExpandedOverlayUserSettingsViewModel.Choice>()

            // Mute / Unmute toggle
            if (isMuted) {
                result += ExpandedOverlayUserSettingsViewModel.Choice.UNMUTE
            } else {
                result += ExpandedOverlayUserSettingsViewModel.Choice.MUTE
            }

            // Always available
            result += ExpandedOverlayUserSettingsViewModel.Choice.VIEW_PROFILE

            // Conditional
            if (allowToKick) {
                result += ExpandedOverlayUserSettingsViewModel.Choice.KICK
            }

            // Camera safety controls
            if (featureFlags.isCameraSafetyEnabled) {
                result += ExpandedOverlayUserSettingsViewModel.Choice.BLOCK
                result += ExpandedOverlayUserSettingsViewModel.Choice.REPORT
            }

            result
        }
    }

    override fun onMuteTapped() {
        resultProducer.produce(ExpandedOverlayUserSettingsViewModel.Choice.MUTE)
    }

    override fun onUnmuteTapped() {
        resultProducer.produce(ExpandedOverlayUserSettingsViewModel.Choice.UNMUTE)
    }

    override fun onViewProfileTapped() {
        resultProducer.produce(ExpandedOverlayUserSettingsViewModel.Choice.VIEW_PROFILE)
    }

    override fun onKickTapped() {
        resultProducer.produce(ExpandedOverlayUserSettingsViewModel.Choice.KICK)
    }
    override fun onBlockTapped() {
        resultProducer.produce(ExpandedOverlayUserSettingsViewModel.Choice.BLOCK)
    }

    override fun onReportTapped() {
        resultProducer.produce(ExpandedOverlayUserSettingsViewModel.Choice.REPORT)
    }

    override fun onCancelTapped() {
        // Ends the navigation result without producing any choice.
        resultProducer.cancel()
    }
}
