/*
 * Supplies a fixed YouTube terms URL, built once in the companion object and shared by all
 * instances.
 */
package live.bunch.viewmodel.youtube

import live.bunch.model.URL

class YouTubeTermsOfServiceViewModelImpl
    : YouTubeTermsOfServiceViewModel {
    companion object {
        private val termsUrl = URL("https://www.youtube.com/t/terms")
    }

    override val url: URL =
            termsUrl
}
