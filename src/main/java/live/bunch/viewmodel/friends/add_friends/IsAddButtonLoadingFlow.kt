/*
 * Passes every value of the source Boolean flow to downstream collectors through an
 * IsAddButtonLoadingCollector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsAddButtonLoadingFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call re-collects the source with a new wrapper.
        source.collect(IsAddButtonLoadingCollector(collector));
    }
}
