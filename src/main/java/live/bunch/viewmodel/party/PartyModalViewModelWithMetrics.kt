/*
 * Wraps a PartyModalViewModel so that each tap handler records a user action before delegating,
 * while every state flow passes through unchanged. The wrapper builds a dot-separated path from
 * its parent's path, derives screen metadata from that path, and hands that metadata to the
 * wrapped model when the model accepts it. Participant lists are rewrapped on each emission by a
 * nested class that follows the same scheme under a Participant segment.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.model.URL

class PartyModalViewModelWithMetrics(
    private val original: PartyModalViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : PartyModalViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Home" this is "Home.PartyModal"; with an empty parent it is just
     * "PartyModal".
     */
    internal val path = if (parentPath.isEmpty()) {
        "PartyModal"
    } else {
        "${parentPath}.PartyModal"
    }

    /**
     * Must stay below path, because the metadata getter reads path and would see it uninitialized
     * if this block ran first. Does nothing when the wrapped model is not ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on every read from instanceId and the path's last and first segments; for
     * "Home.PartyModal" that is "PartyModal" and "Home", and for a bare "PartyModal" both are
     * "PartyModal".
     */
    override val metadata: ScreenMetadata
        get() =
            ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

    override val modalType: PartyModalType by lazy { original.modalType }

    /**
     * Each flow is fetched from the wrapped model only on first access and then reused; the
     * identity map just forwards values.
     */
    override val isTitleVisible: Flow<Boolean> by lazy { original.isTitleVisible.map { it } }

    override val titleDisplayName: Flow<String?> by lazy { original.titleDisplayName.map { it } }

    override val isSubtitleVisible: Flow<Boolean> by lazy { original.isSubtitleVisible.map { it } }

    override val isPresenceVisible: Flow<Boolean> by lazy { original.isPresenceVisible.map { it } }

    // Each participant is wrapped so its taps are tracked under this modal's path.
    override val participants: Flow<List<PartyModalViewModel.ParticipantViewModel>> by lazy {
        // Fresh wrappers are made for every emitted list, so a participant's wrapper is not kept
        // across emissions.
        original.participants.map {
            it.map { participant ->
                ParticipantViewModelWithMetrics(participant, userActionTracker, instanceId, path)
            }
        }
    }

    override val gameIconUrl: Flow<URL?> by lazy { original.gameIconUrl.map { it } }

    override val gameName: Flow<String?> by lazy { original.gameName.map { it } }

    override val isWatchingYouTube: Flow<Boolean> by lazy { original.isWatchingYouTube.map { it } }

    override val isRoomLocked: Flow<Boolean> by lazy { original.isRoomLocked.map { it } }

    override val actionType: Flow<JoinActionType?> by lazy { original.actionType.map { it } }

    override val isActionButtonLoading: Flow<Boolean> by lazy { original.isActionButtonLoading.map { it } }

    override val isActionButtonEnabled: Flow<Boolean> by lazy { original.isActionButtonEnabled.map { it } }

    override fun onKnockTapped() {
        // The action is logged before the wrapped handler runs, so it is recorded even if that
        // handler throws; the name is, for example, "Home.PartyModal.Knock".
        userActionTracker.userPerformedAction(this.metadata, "$path.Knock", UserActionVerb.TAPPED)
        original.onKnockTapped()
    }

    override fun onJoinTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.Join", UserActionVerb.TAPPED)
        original.onJoinTapped()
    }

    override fun onWaveTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.Wave", UserActionVerb.TAPPED)
        original.onWaveTapped()
    }

    class ParticipantViewModelWithMetrics(
        private val original: PartyModalViewModel.ParticipantViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : PartyModalViewModel.ParticipantViewModel, ScreenMetadataProvider {
        /**
         * Nested under the modal's path, for example "Home.PartyModal.Participant", which gives
         * the metadata segments "Participant" and "Home".
         */
        private val path = if (parentPath.isEmpty()) {
            "Participant"
        } else {
            "${parentPath}.Participant"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() =
                ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first(),
                )

        override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }

        override val displayName: Flow<String?> by lazy { original.displayName.map { it } }

        override val username: Flow<String?> by lazy { original.username.map { it } }

        override fun onProfileTapped() {
            // Logged as, for example, "Home.PartyModal.Participant.Profile" before delegating.
            userActionTracker.userPerformedAction(this.metadata, "$path.Profile", UserActionVerb.TAPPED)
            original.onProfileTapped()
        }
    }
}
