/*
 * Contract for the share-feedback screen: a flow of URLs, plus a navigator into the screen.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

interface ShareFeedbackViewModel {
    val url: Flow<URL>

    interface Navigator {
        fun navigateToShareFeedback()
    }
}
