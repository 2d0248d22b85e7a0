/*
 * Presents a Flow<Any?> as a Flow<Boolean>, routing every value through an IsSelectedMapCollector
 * that casts it on emission.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsSelectedMapFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsSelectedMapCollector(collector))
    }
}
