/*
 * Wraps an AuthenticatingSdkViewModel to record metrics: it passes screen metadata to the wrapped
 * model if that model accepts it, tracks a VIEWED action before delegating onScreenViewed, and
 * relays the title and icon flows unchanged.
 */
package live.bunch.viewmodel.deep_linking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL

public class AuthenticatingSdkViewModelWithMetrics(
    private val original: AuthenticatingSdkViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : AuthenticatingSdkViewModel, ScreenMetadataProvider {
    /**
     * An empty parent path yields "AuthenticatingSdk"; a parent path "Home" yields
     * "Home.AuthenticatingSdk".
     */
    private val path: String = if (parentPath.isEmpty()) "AuthenticatingSdk" else "$parentPath.AuthenticatingSdk"

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onScreenViewed() {
        userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.VIEWED)
        original.onScreenViewed()
    }

    override val gameTitle: Flow<String?> by lazy {
        original.gameTitle.map {
            it
        }
    }

    override val gameIcon: Flow<URL?> by lazy {
        original.gameIcon.map {
            it
        }
    }
}
