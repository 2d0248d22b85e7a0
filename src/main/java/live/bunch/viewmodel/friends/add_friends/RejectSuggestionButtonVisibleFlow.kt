/*
 * Collects the Boolean source flow through a RejectSuggestionButtonVisibleCollector that wraps the
 * downstream collector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RejectSuggestionButtonVisibleFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call re-collects the source with a new wrapper.
        source.collect(RejectSuggestionButtonVisibleCollector(collector));
    }
}
