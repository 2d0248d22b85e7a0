package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each upstream value, cast to a game name, to the downstream collector.
 */
class GameNameFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<T>
{
    /**
     * Runtime cast to String: a non-String value throws ClassCastException; null is forwarded
     * unchanged.
     */
    override suspend fun emit(value: T) {
        downstream.emit(value as String?)
    }
}
