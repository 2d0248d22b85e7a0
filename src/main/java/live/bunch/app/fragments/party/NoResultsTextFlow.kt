/*
 * Turns each search query from an untyped upstream flow into the localized "no results for"
 * message, formatted through the binding's resources.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class NoResultsTextFlow(
    val flow: Flow<Any?>,
    private val binding: ViewFriendsAndChatListContentBinding,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // Upstream must emit non-null Strings. Any other value, null included, makes this cast
            // throw and ends collection.
            val query = it as String
            collector.emit(binding.getString(R.string.search_no_results_for_x, query))
        }
    }
}
