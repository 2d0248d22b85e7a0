/*
 * Emits true only for IN_SAME_PARTY and false for every other join action type. Each value is cast
 * to JoinActionType first.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class HereVisibleCollector<T>(
        private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val shouldDisplayHereButton = value as JoinActionType == JoinActionType.IN_SAME_PARTY
        downstream.emit(shouldDisplayHereButton)
    }
}
