/*
 * The changelog screen's nullable headline, markdown body and image streams, plus a navigator for
 * opening it.
 */
package live.bunch.viewmodel.changelog

import kotlinx.coroutines.flow.Flow
import live.bunch.model.MarkdownContent
import live.bunch.model.URL

interface ChangelogViewModel {
    val changeLog: Flow<MarkdownContent?>
    val headline: Flow<String?>
    val imageUrl: Flow<URL?>

    interface Navigator {
        fun navigateToChangelog()
    }
}
