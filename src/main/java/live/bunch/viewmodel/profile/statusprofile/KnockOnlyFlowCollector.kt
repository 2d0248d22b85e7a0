/*
 * Compares against KNOCK with ==, so a null upstream value emits false instead of throwing, and
 * PENDING_KNOCK also emits false.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class KnockOnlyFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<JoinActionType?> {
    override suspend fun emit(value: JoinActionType?) {
        val isKnock: Boolean =
            value == JoinActionType.KNOCK
        downstream.emit(isKnock)
    }
}
