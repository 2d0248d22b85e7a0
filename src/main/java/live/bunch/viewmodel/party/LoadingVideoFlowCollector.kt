/*
 * Casts each item to Boolean and passes it downstream, serving as the collector behind
 * LoadingVideoFlow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class LoadingVideoFlowCollector (
    val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value throws, which ends the collection.
        collector.emit ( value as Boolean )
    }

}
