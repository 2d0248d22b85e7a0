/*
 * Collector adapter turning each action type into a knock flag for the downstream collector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

@Suppress("UNCHECKED_CAST")
class IsKnockCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    /**
     * PENDING_KNOCK also maps to true, not just KNOCK.
     */
    override suspend fun emit(value: T) = collector.emit(
        with(value as JoinActionType) { this == JoinActionType.KNOCK || this == JoinActionType.PENDING_KNOCK }
    )
}
