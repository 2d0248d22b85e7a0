/*
 * Wraps an AddGroupMembersFailedRetryErrorViewModel only to supply screen metadata, because the
 * interface has no tap callbacks to track. The path is the parent path plus
 * "AddGroupMembersFailedRetryError". If the wrapped model is ScreenMetadataAware, the metadata
 * built from that path is pushed into it once.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class AddGroupMembersFailedRetryErrorViewModelWithMetrics(
    private val original: AddGroupMembersFailedRetryErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : AddGroupMembersFailedRetryErrorViewModel, ScreenMetadataProvider {

    private val path: String =
        when {
            parentPath.isEmpty() -> "AddGroupMembersFailedRetryError"
            else -> "$parentPath.AddGroupMembersFailedRetryError"
        }

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * With parentPath "Groups" the two names are "AddGroupMembersFailedRetryError" and "Groups";
     * with an empty parentPath both are the screen name.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )
}
