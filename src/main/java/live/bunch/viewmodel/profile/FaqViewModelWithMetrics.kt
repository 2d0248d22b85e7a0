/*
 * Decorates a FAQ view model with screen metadata for metrics, built from a dot-separated screen
 * path. The URL is passed through from the wrapped model.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.URL

class FaqViewModelWithMetrics(
    private val original: FaqViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : FaqViewModel, ScreenMetadataProvider {

    /**
     * A top-level screen gets the path "Faq". A nested one appends to its parent, so "Profile"
     * becomes "Profile.Faq".
     */
    private val path: String = if (parentPath.isEmpty()) "Faq" else "$parentPath.Faq"

    /**
     * Hands the metadata to the wrapped model only if it accepts metadata; otherwise nothing
     * happens.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Reads the wrapped model's URL once, on first access, and then reuses it.
     */
    override val url: URL by lazy { original.url }

    /**
     * Rebuilt on every read. For "Profile.Faq" the last segment is "Faq" and the first is
     * "Profile"; with no parent, both are "Faq".
     */
    override val metadata: ScreenMetadata get() =
        ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
}
