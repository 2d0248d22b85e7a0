/*
 * Declares a forced-upgrade screen's contract: flows of image, headline, markdown change log and
 * button text, two callbacks, and a Navigator that opens the screen.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.Flow

import live.bunch.model.MarkdownContent
import live.bunch.model.URL

interface ForceUpgradeViewModel {
    interface Navigator {
        fun navigateToForceUpgrade()
    }

    val imageUrl: Flow<URL>
    val headline: Flow<String>
    val changeLog: Flow<MarkdownContent>
    val callToAction: Flow<String>

    fun onUpdateTapped()
    fun onReadyForUnity()
}
