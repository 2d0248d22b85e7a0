/*
 * Casts each nullable item to Boolean and passes it on to the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class CameraEnabledFlowCollector (
    val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-Boolean item throws here instead of being passed on.
        collector.emit ( value as Boolean )
    }

}
