/*
 * Delegates collection to the wrapped Boolean flow, routing its values through an IsMutedCollector
 * cast.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsMutedFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsMutedCollector(collector))
    }
}
