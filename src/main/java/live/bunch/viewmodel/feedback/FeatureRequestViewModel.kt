/*
 * Declares a screen that exposes a URL stream, plus a navigator that opens it.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow

import live.bunch.model.URL

interface FeatureRequestViewModel {
    interface Navigator {
        fun navigateToFeatureRequest()
    }

    val url: Flow<URL>
}
