/*
 * Sends true downstream when the join action is KNOCK or PENDING_KNOCK and false otherwise. Each
 * value is first cast to JoinActionType, so any other element type throws ClassCastException.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class KnockVisibleCollector<T>(
        private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val type = value as JoinActionType
        val shouldDisplayKnockButton = type == JoinActionType.KNOCK || type == JoinActionType.PENDING_KNOCK
        downstream.emit(shouldDisplayKnockButton)
    }
}
