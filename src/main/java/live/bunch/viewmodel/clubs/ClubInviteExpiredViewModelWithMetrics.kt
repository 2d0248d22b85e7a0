/*
 * A metrics decorator for the expired-invite screen. It builds a dotted screen path from the
 * parent path, and hands its screen metadata to the wrapped view model when that view model is
 * ScreenMetadataAware. It records each okay tap before forwarding it.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ClubInviteExpiredViewModelWithMetrics(
    private val original: ClubInviteExpiredViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ClubInviteExpiredViewModel, ScreenMetadataProvider {
    private val path: String

    init {
        // The path must be assigned before metadata is read below, because the metadata getter
        // splits it. A parent of "Clubs" gives "Clubs.ClubInviteExpired", and an empty parent
        // gives just "ClubInviteExpired".
        path = if (parentPath.isEmpty()) {
            "ClubInviteExpired"
        } else {
            "$parentPath.ClubInviteExpired"
        }

        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on each read. For the path "Home.Clubs.ClubInviteExpired", it passes
     * "ClubInviteExpired" from the last segment and "Home" from the first.
     */
    override val metadata: ScreenMetadata get() {
        val split = path.split(".")

        return ScreenMetadata(
            instanceId,
            split.last(),
            split.first()
        )
    }

    override fun onOkayTapped() {
        // The tap is tracked before it is delegated, under the action id path plus ".Okay", for
        // example "Clubs.ClubInviteExpired.Okay".
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Okay",
            UserActionVerb.TAPPED
        )
        original.onOkayTapped()
    }
}
