/*
 * Boolean pass-through whose emit suspends on the downstream collector, so exceptions from
 * downstream reach the upstream flow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Forwards each value unchanged.
class IsActionButtonEnabledMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
