/*
 * Wraps a CreateClubRetryErrorViewModel so that each tap is first reported to the
 * UserActionTracker and then forwarded to the wrapped model. The screen path is fixed at
 * construction, and ScreenMetadata is rebuilt from it on each access.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class CreateClubRetryErrorViewModelWithMetrics(
    private val original: CreateClubRetryErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : CreateClubRetryErrorViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Clubs.Create" this gives "Clubs.Create.CreateClubRetryError"; an empty
     * parentPath gives just "CreateClubRetryError", with no leading dot.
     */
    private val path: String = if (parentPath.isEmpty()) "CreateClubRetryError" else "$parentPath.CreateClubRetryError"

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
     * For "Clubs.Create.CreateClubRetryError" the segments are "CreateClubRetryError" and "Clubs";
     * with no parent both are "CreateClubRetryError".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )


    override fun onTryAgainTapped() {
        // Tracking comes before delegation, so the tap is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(this.metadata, "$path.TryAgain", UserActionVerb.TAPPED)
        original.onTryAgainTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
