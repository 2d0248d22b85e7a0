/*
 * Wraps a downstream string collector and turns each emitted search term into the fragment's
 * formatted no-results message before passing it on.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R

class SearchTermResultCollector(val collector: FlowCollector<String>, val fragment: MyPartyModuleFragment):
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        // The term fills the resource's format argument, and Fragment.getString requires the
        // fragment to be attached.
        val noResultsText = fragment.getString(R.string.search_no_results_for_x, value)
        collector.emit(noResultsText)
    }
}
