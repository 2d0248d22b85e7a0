/*
 * Views an untyped upstream flow as a Boolean flow: each collect wraps the given collector in a
 * new casting collector and collects upstream.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsFocusedFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(IsFocusedCollector(collector))
}
