/*
 * Casts each untyped upstream value to Boolean and forwards it unchanged to the wrapped collector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

class ColorItemIsSelectedCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null or non-Boolean value makes this cast throw inside emit.
        collector.emit(value as Boolean)
    }
}
