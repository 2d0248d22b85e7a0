/*
 * Each collect runs one collection of the wrapped enabled-state flow and sends its values through
 * IsActionButtonEnabledMapCollector to the caller.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonEnabledMapFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsActionButtonEnabledMapCollector(collector))
    }
}
