/*
 * Declares the terms of service screen's URL and the navigation request that opens it.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.URL

interface TermsOfServiceViewModel {
    val url: URL

    interface Navigator {
        fun navigateToTermsOfService()
    }
}
