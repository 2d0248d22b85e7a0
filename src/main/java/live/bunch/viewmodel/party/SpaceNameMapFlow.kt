/*
 * Presents an untyped flow as Strings: collecting wraps the downstream collector in
 * SpaceNameMapCollector to cast each value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceNameMapFlow(private val flow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = flow.collect(SpaceNameMapCollector(collector))
}
