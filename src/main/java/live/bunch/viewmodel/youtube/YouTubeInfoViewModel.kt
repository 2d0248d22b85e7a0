/*
 * Declares the info screen's two tappable links and a navigator that suspends until the screen
 * returns the chosen link.
 */
package live.bunch.viewmodel.youtube

import live.bunch.viewmodel.navigation.NavigationResult

interface YouTubeInfoViewModel {

    enum class Choice {
        TERMS_OF_SERVICE, PRIVACY_POLICY
    }

    fun onTermsOfServiceTapped()

    fun onPrivacyPolicyTapped()

    interface Navigator {
        suspend fun navigateToYouTubeInfo(): NavigationResult<Choice>
    }
}
