/*
 * Declares a screen that shows a privacy policy page and its navigator.
 */
package live.bunch.viewmodel.youtube

import live.bunch.model.URL

interface YouTubePrivacyPolicyViewModel {
    val url: URL

    interface Navigator {
        fun navigateToYouTubePrivacyPolicy()
    }
}
