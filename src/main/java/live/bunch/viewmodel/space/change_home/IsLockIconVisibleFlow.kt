/*
 * Exposes an untyped upstream flow as a Boolean flow by collecting upstream through a new casting
 * collector on every collect call.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLockIconVisibleFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(IsLockIconVisibleCollector(collector))
}
