/*
 * Presents a flow whose item type is unknown as a Boolean flow by casting each item through
 * LoadingVideoFlowCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingVideoFlow (
    private val source: Flow<*>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A null or non-Boolean item from the source stops the collection with an exception.
        source.collect (
            LoadingVideoFlowCollector (collector)
        )
    }

}
