/*
 * Decorates a PublicOrPrivateActivityModeViewModel: mode taps are reported to the user action
 * tracker and then forwarded, and the three flows pass through unchanged. At construction, the
 * wrapped model receives this screen's metadata if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL

internal class PublicOrPrivateActivityModeViewModelWithMetrics(
    private val original: PublicOrPrivateActivityModeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PublicOrPrivateActivityModeViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives no leading dot, while parent "Home" gives
     * "Home.PublicOrPrivateActivityMode".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "PublicOrPrivateActivityMode"
    } else {
        "$parentPath.PublicOrPrivateActivityMode"
    }

    /**
     * Must come after path, because the metadata getter reads path and path is unset until its
     * initializer runs.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Rebuilt on every read from the last and first dotted segments of path; with an empty parent,
     * both are "PublicOrPrivateActivityMode".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override val bannerUrl: Flow<URL?> by lazy {
        original.bannerUrl.map {
            it
        }
    }

    override val title: Flow<String?> by lazy {
        original.title.map {
            it
        }
    }

    override val description: Flow<String?> by lazy {
        original.description.map {
            it
        }
    }

    override fun onPrivateModeTapped() {
        // Recorded before delegating, so the tap is logged even if the wrapped handler throws.
        userActionTracker.userPerformedAction(metadata, "$path.PrivateMode", UserActionVerb.TAPPED)

        original.onPrivateModeTapped()
    }

    override fun onPublicModeTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.PublicMode", UserActionVerb.TAPPED)

        original.onPublicModeTapped()
    }
}
