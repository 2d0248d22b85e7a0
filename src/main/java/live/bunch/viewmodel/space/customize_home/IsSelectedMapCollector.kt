/*
 * Forwards each upstream value after a cast to Boolean, which throws on null or other types.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

internal class IsSelectedMapCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
