/*
 * Wraps a ChangelogViewModel and passes its headline, changeLog and imageUrl flows through
 * unchanged, while exposing screen metadata built from instanceId and a dot-separated path. On
 * construction it hands that metadata to the wrapped model if that model implements
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.changelog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.MarkdownContent
import live.bunch.model.URL

@Suppress("LongParameterList")
internal class ChangelogViewModelWithMetrics(
    private val original: ChangelogViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ChangelogViewModel, ScreenMetadataProvider {

    /**
     * An empty parentPath gives "Changelog", and "Home" gives "Home.Changelog".
     */
    private val path = when {
        parentPath.isEmpty() -> "Changelog"
        else -> "$parentPath.Changelog"
    }

    /**
     * Lazy, so each mapped flow is built once on first read and then reused.
     */
    private val headlineFlow: Flow<String?> by lazy {
        original.headline.map { it }
    }

    private val changeLogFlow: Flow<MarkdownContent?> by lazy {
        original.changeLog.map { it }
    }

    private val imageUrlFlow: Flow<URL?> by lazy {
        original.imageUrl.map { it }
    }

    /**
     * Runs after path is set, because property initializers and init blocks run in declaration
     * order and the metadata getter reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata

    }

    /**
     * Rebuilt on every read. For "Home.Changelog" this yields "Changelog" then "Home", and with no
     * parent both are "Changelog".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override val headline: Flow<String?>
        get() = headlineFlow

    override val changeLog: Flow<MarkdownContent?>
        get() = changeLogFlow

    override val imageUrl: Flow<URL?>
        get() = imageUrlFlow

}
