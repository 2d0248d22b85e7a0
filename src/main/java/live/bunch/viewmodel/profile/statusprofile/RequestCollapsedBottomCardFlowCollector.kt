/*
 * Adapts a Unit collector to accept untyped upstream values.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

// Casts each upstream value and forwards it to the downstream collector.
class RequestCollapsedBottomCardFlowCollector(private val collector: FlowCollector<Unit>) : FlowCollector<Any?> {
    /**
     * A value that is not Unit makes this cast throw.
     */
    override suspend fun emit(value: Any?) = collector.emit(value as Unit)
}
