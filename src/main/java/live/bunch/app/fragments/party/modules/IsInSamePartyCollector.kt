/*
 * Forwards true downstream only for IN_SAME_PARTY action types, false otherwise.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

@Suppress("UNCHECKED_CAST")
class IsInSamePartyCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    /**
     * Values must be JoinActionType; the cast throws otherwise.
     */
    override suspend fun emit(value: T) = collector.emit((value as JoinActionType) == JoinActionType.IN_SAME_PARTY)
}
