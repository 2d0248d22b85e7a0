/*
 * Forwards each nullable join action type to the wrapped collector unchanged, so nulls pass
 * through, suspending as long as that emit does.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class ChatViewModelWithMetricsUserHeaderActionTypeCollector(
    private val collector: FlowCollector<JoinActionType?>,
) : FlowCollector<JoinActionType?> {
    override suspend fun emit(value: JoinActionType?) {
        return collector.emit(value)
    }
}
