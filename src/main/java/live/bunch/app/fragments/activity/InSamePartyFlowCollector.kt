/*
 * Maps each join action to true only when it equals IN_SAME_PARTY and forwards that flag
 * downstream; null gives false.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

internal class InSamePartyFlowCollector<T : JoinActionType?>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value == JoinActionType.IN_SAME_PARTY)
    }
}
