/*
 * Wraps a feature-request view model to add screen metadata for metrics, passing its URL flow
 * through unchanged. The dotted path is built from the parent's path, and the metadata is handed
 * to the wrapped model at construction if it accepts it.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.URL

internal class FeatureRequestViewModelWithMetrics(
        private val original: FeatureRequestViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
) : FeatureRequestViewModel, ScreenMetadataProvider {

    /**
     * A parentPath of "Feedback" gives "Feedback.FeatureRequest", while an empty parent gives just
     * "FeatureRequest".
     */
    private val path: String =
            if (parentPath.isEmpty()) "FeatureRequest" else "$parentPath.FeatureRequest"

    /**
     * This runs after path is set, which matters because the metadata getter reads path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * This builds a new object on each read, passing the last dotted segment and then the first;
     * for "Feedback.FeatureRequest" these are "FeatureRequest" and "Feedback", and with no parent
     * both are "FeatureRequest".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val url: Flow<URL> by lazy {
        original.url
                .map {
                    it
                }
    }

}
