/*
 * Passes each Boolean from the wrapped flow unchanged to the caller's collector through
 * IsMutedCollector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsMutedFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call starts a new collection of the source flow, and errors from the source reach
        // the caller unchanged.
        return flow.collect(
            IsMutedCollector(
                collector = collector
            )
        )
    }
}
