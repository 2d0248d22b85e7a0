/*
 * Supplies the feature-request page address as a flow with a fixed value.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.URL

class FeatureRequestViewModelImpl : FeatureRequestViewModel {
    /**
     * flowOf emits this single URL and then completes, so every collector receives the same value.
     */
    override val url: Flow<URL> = flowOf(URL("https://feedback.example/feature-requests/"))
}
