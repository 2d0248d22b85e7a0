/*
 * Decorates an InvitedToClubViewModel: its flows are re-exposed through pass-through wrappers
 * built once on first access, and each tap handler records a TAPPED action before delegating.
 * Screen metadata comes from a dot-separated path and is handed to the wrapped model at
 * construction when it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubIcon

class InvitedToClubViewModelWithMetrics(private val original: InvitedToClubViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int, parentPath : String) : InvitedToClubViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "InvitedToClub", and parent "A.B" gives "A.B.InvitedToClub". It is
     * declared above init so it is set when init reads metadata.
     */
    private val path = if (parentPath.isEmpty()) "InvitedToClub" else "$parentPath.InvitedToClub"

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val inviterName: Flow<String> by lazy { InviterNameFlow(original.inviterName) }
    override val inviterProfilePicture: Flow<ProfilePicture> by lazy { InviterProfilePictureFlow(original.inviterProfilePicture) }
    override val clubIcon: Flow<ClubIcon> by lazy { ClubIconFlow(original.clubIcon) }
    override val clubName: Flow<String> by lazy { ClubNameFlow(original.clubName) }
    override val clubDescription: Flow<String?> by lazy { ClubDescriptionFlow(original.clubDescription) }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onInviterTapped() {
        // The action is tracked before delegation, so the tap is recorded even if the wrapped
        // handler throws.
        userActionTracker.userPerformedAction(metadata, "${this.path}.Inviter", UserActionVerb.TAPPED)
        original.onInviterTapped()
    }

    override fun onAcceptTapped() {
        userActionTracker.userPerformedAction(metadata, "${this.path}.Accept", UserActionVerb.TAPPED)
        original.onAcceptTapped()
    }

    override fun onDeclineTapped() {
        userActionTracker.userPerformedAction(metadata, "${this.path}.Decline", UserActionVerb.TAPPED)
        original.onDeclineTapped()
    }
}
