/*
 * Declares the privacy policy screen's URL and the navigation request that opens it.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.URL

interface PrivacyPolicyViewModel {
    val url: URL

    interface Navigator {
        fun navigateToPrivacyPolicy()
    }
}
