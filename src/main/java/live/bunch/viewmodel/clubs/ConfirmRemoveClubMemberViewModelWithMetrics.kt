/*
 * Wraps a ConfirmRemoveClubMemberViewModel so that each tap is first reported to the
 * UserActionTracker and then forwarded to the wrapped model. The screen path is fixed at
 * construction, and ScreenMetadata is rebuilt from it on each access.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ConfirmRemoveClubMemberViewModelWithMetrics(
    private val original: ConfirmRemoveClubMemberViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmRemoveClubMemberViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Clubs.Members" this gives "Clubs.Members.ConfirmRemoveClubMember"; an empty
     * parentPath gives just "ConfirmRemoveClubMember", with no leading dot.
     */
    private val path: String = if (parentPath.isEmpty()) "ConfirmRemoveClubMember" else "$parentPath.ConfirmRemoveClubMember"

    /**
     * Must come after path is set, because the metadata getter reads it; a ScreenMetadataAware
     * model gets the metadata once, here.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * For "Clubs.Members.ConfirmRemoveClubMember" the segments are "ConfirmRemoveClubMember" and
     * "Clubs"; with no parent both are "ConfirmRemoveClubMember".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )


    override fun onRemoveTapped() {
        // Tracking comes before delegation, so the tap is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(this.metadata, "$path.Remove", UserActionVerb.TAPPED)
        original.onRemoveTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
