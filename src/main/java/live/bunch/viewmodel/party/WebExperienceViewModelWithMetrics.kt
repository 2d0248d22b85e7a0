/*
 * Decorates a WebExperienceViewModel with metrics. It reports the web view being viewed to the
 * tracker before delegating, and wraps the top bar under this screen's path.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.wrapViewModel

class WebExperienceViewModelWithMetrics(
    private val original: WebExperienceViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : WebExperienceViewModel, ScreenMetadataProvider {
    /**
     * With an empty parent the path is "WebExperience"; with parent "Home.Party" it becomes
     * "Home.Party.WebExperience".
     */
    private val path: String = if (parentPath.isEmpty()) "WebExperience" else "$parentPath.WebExperience"

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override fun onWebViewViewed() {
        userActionTracker.userPerformedAction(metadata, "$path.WebView", UserActionVerb.VIEWED)
        original.onWebViewViewed()
    }

    /**
     * Wrapped on first access and then reused, with this path as the parent.
     */
    override val topBar: TopBarViewModel by lazy { wrapViewModel(original.topBar, userActionTracker, instanceId, path) }
}
