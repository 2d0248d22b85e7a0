/*
 * Declares a terms-of-service screen's url and its navigation entry point.
 */
package live.bunch.viewmodel.youtube

import live.bunch.model.URL

interface YouTubeTermsOfServiceViewModel {
    val url: URL

    interface Navigator {
        fun navigateToYouTubeTermsOfService()
    }
}
