/*
 * Decorates the confirm-skip view model so that each tap is logged with its screen metadata before
 * being forwarded to the wrapped model. The screen path is the parent path with
 * DeepLinkContactInvitationConfirmSkip appended, and the derived metadata is also pushed into the
 * wrapped model when it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.onboarding.deep_link

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class DeepLinkContactInvitationConfirmSkipViewModelWithMetrics(
    private val original: DeepLinkContactInvitationConfirmSkipViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
): DeepLinkContactInvitationConfirmSkipViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Onboarding", the screen is DeepLinkContactInvitationConfirmSkip and the
     * root screen is Onboarding.
     */
    override val metadata: ScreenMetadata get() {
        val lastPiece = path.split(".").last()
        val rootPiece = path.split(".").first()
        return ScreenMetadata(
            instanceId,
            lastPiece,
            rootPiece,
        )
    }

    private val path: String =
        if (parentPath.isEmpty()) "DeepLinkContactInvitationConfirmSkip"
        else "$parentPath.DeepLinkContactInvitationConfirmSkip"

    /**
     * Tracks before delegating; with an empty parentPath the action is
     * "DeepLinkContactInvitationConfirmSkip.ConfirmSkip".
     */
    override fun onConfirmSkipTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ConfirmSkip",
            UserActionVerb.TAPPED,
        )
        original.onConfirmSkipTapped()
    }

    override fun onAddTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Add",
            UserActionVerb.TAPPED,
        )
        original.onAddTapped()
    }

    /**
     * Placed after path so that the initializer order gives metadata a set path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }
}
