/*
 * Decorates the error-screen view model so each Okay tap is reported to the tracker and screen
 * metadata is exposed.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class UnableToPostStatusModeratedErrorViewModelWithMetrics(private val original: UnableToPostStatusModeratedErrorViewModel,
                                                 private val userActionTracker: UserActionTracker,
                                                 private val instanceId: Int, parentPath: String) : UnableToPostStatusModeratedErrorViewModel, ScreenMetadataProvider {
    /**
     * Example: parent "Profile" gives "Profile.UnableToPostStatusModeratedError", and an empty
     * parent gives just "UnableToPostStatusModeratedError".
     */
    private val path: String = if (parentPath.isEmpty()) "UnableToPostStatusModeratedError" else "$parentPath.UnableToPostStatusModeratedError"


    /**
     * Runs after path is set, so the metadata passed here already uses the full path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Recomputed on each access from the instance id, the last dotted path segment and the first
     * one.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        return original.onOkayTapped();
    }

}
