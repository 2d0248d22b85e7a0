/*
 * Casts each item from an untyped flow to BlurStatus and passes it to the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class BlurStatusFlowCollector (
    val collector: FlowCollector<BlurStatus>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // An item of any other type throws ClassCastException, which ends the collection.
        collector.emit (value as BlurStatus)
    }
}
