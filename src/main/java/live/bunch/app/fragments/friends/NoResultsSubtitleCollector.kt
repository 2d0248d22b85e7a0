/*
 * Formats each upstream string with the search_no_results_for_x resource and forwards the result
 * downstream.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class NoResultsSubtitleCollector(
    private val collector: FlowCollector<String>,
    private val fragment: AddFriendsModalFragment,
) : FlowCollector<String> {

    /**
     * The string is passed as the only format argument, and the fragment must be attached.
     */
    override suspend fun emit(value: String) {
        collector.emit(fragment.getString(
            R.string.search_no_results_for_x, value))
    }
}
