/*
 * Forwards true downstream only when an action type equals JOIN.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

@Suppress("UNCHECKED_CAST")
class IsJoinCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    /**
     * Each upstream value yields exactly one Boolean emission.
     */
    override suspend fun emit(value: T) = collector.emit((value as JoinActionType) == JoinActionType.JOIN)
}
