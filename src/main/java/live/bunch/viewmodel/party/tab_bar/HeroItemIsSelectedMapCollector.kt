/*
 * Casts each value to Boolean and forwards it; null or non-Boolean values make the cast throw.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

public class HeroItemIsSelectedMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
