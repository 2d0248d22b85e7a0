package live.bunch.viewmodel.loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

/**
 * Decorator for LoadingScreenViewModel that exposes screen metadata for metrics
 * and passes the original view model's flows through.
 */
class LoadingScreenViewModelWithMetrics(
    private val original: LoadingScreenViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : LoadingScreenViewModel, ScreenMetadataProvider {

    /**
     * An empty parentPath gives "LoadingScreen"; "Home" gives "Home.LoadingScreen".
     */
    private val path = if (parentPath.isEmpty()) "LoadingScreen" else "$parentPath.LoadingScreen"

    /**
     * Rebuilt on every read from instanceId, the last dot-separated segment and the first segment:
     * "Home.Feed.LoadingScreen" yields "LoadingScreen" and "Home", while an empty parent yields
     * "LoadingScreen" twice.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * This init runs after path is set because it is declared later, so metadata can be built
     * here; an original that is not ScreenMetadataAware is left untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Lazy delegates read the original's flows only on first access, and map { it } emits each
     * value unchanged.
     */
    override val state: Flow<LoadingScreenState> by lazy { original.state.map { it } }
    override val statusDescription: Flow<String?> by lazy { original.statusDescription.map { it } }
    override val isUnityVisible: Flow<Boolean> by lazy { original.isUnityVisible.map { it } }
}
