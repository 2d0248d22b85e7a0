/*
 * Wraps another item view model, recording a tracked user action for each enable tap before
 * delegating to it, and handing it this item's screen metadata.
 */
package live.bunch.viewmodel.contacts_matching.common

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class CommonContactsPermissionRequiredItemViewModelWithMetrics(
    private val original: CommonContactsPermissionRequiredItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : CommonContactsPermissionRequiredItemViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "A.B", path is "A.B.CommonContactsPermissionRequiredItem".
     */
    private val path = if (parentPath.isEmpty()) "CommonContactsPermissionRequiredItem" else "$parentPath.CommonContactsPermissionRequiredItem"

    /**
     * The metadata uses the first and last path segments, so "A.B" gives parentScreenName "A", not
     * "B". With an empty parent, both names are "CommonContactsPermissionRequiredItem".
     */
    override val metadata: ScreenMetadata get() =
        ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onEnableTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Enable", UserActionVerb.TAPPED)
        original.onEnableTapped()
    }

    /**
     * Metadata is passed on only if the wrapped model implements ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
}
