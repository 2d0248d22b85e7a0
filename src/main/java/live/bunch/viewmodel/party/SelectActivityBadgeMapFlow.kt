/*
 * Exposes an untyped flow as Booleans: collecting wraps the downstream collector in
 * SelectActivityBadgeMapCollector, which casts every value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectActivityBadgeMapFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(SelectActivityBadgeMapCollector(collector))
}
