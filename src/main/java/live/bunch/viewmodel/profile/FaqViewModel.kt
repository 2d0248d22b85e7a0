/*
 * Declares the FAQ screen's contract: a URL to display and a navigator that opens the screen.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.URL

interface FaqViewModel {

    interface Navigator {

        fun navigateToFaq()
    }

    val url: URL
}
