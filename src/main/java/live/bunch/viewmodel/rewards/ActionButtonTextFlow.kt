/*
 * Each collect starts the source flow anew and routes its strings unchanged through an
 * ActionButtonTextCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionButtonTextFlow(val originalFlow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        originalFlow.collect(ActionButtonTextCollector(collector))
    }
}
