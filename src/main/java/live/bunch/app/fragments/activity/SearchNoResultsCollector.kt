/*
 * Formats every upstream query into the fragment's localized no-results message and forwards it to
 * the wrapped collector.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

/** Maps each search query to the localized no-results message. */
class SearchNoResultsCollector<T : String?>(
    private val collector: FlowCollector<String>,
    private val fragment: SelectActivityFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val query = value
        // The call suspends until downstream handles it.
        collector.emit(fragment.getString(R.string.search_no_results_for_x, query))
    }
}
