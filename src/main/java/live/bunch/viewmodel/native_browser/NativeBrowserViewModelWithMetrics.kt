/*
 * Wraps a browser view model and gives it screen metadata. The metadata is built from the parent
 * path and an instance id. On construction, it is pushed into the wrapped model if that model
 * accepts it.
 */
package live.bunch.viewmodel.native_browser

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class NativeBrowserViewModelWithMetrics(
    private val original: NativeBrowserViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : NativeBrowserViewModel,
    ScreenMetadataProvider {

    /**
     * For example, a parent path of "Home.Chat" gives "Home.Chat.NativeBrowser", and an empty
     * parent gives "NativeBrowser".
     */
    private val path = if (parentPath.isEmpty()) "NativeBrowser" else "$parentPath.NativeBrowser"

    /**
     * The last path segment and the first path segment are passed as arguments. With
     * "Home.Chat.NativeBrowser" these are "NativeBrowser" and "Home"; with no parent, both are
     * "NativeBrowser".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }
}
