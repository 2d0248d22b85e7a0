/*
 * Folds a nullable join action into a knock flag: KNOCK and PENDING_KNOCK emit true, while null
 * and every other action emit false, with no exception.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class KnockActionFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<JoinActionType?> {
    override suspend fun emit(value: JoinActionType?) {
        val isKnock: Boolean =
            value == JoinActionType.KNOCK || value == JoinActionType.PENDING_KNOCK
        downstream.emit(isKnock)
    }
}
