/*
 * Forwards the join action type for an account into a caller's collector, taking it from the
 * helper's joinActionTypeHelper. A null id emits one null instead.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.AccountId

class SpecialJoinActionType(private val helper: ProfileViewModelHelperImpl) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(collector: FlowCollector<Any?>, id: AccountId?) {
        collector.emitAll(
            if (id == null) {
                flowOf(null)
            } else {
                helper.joinActionTypeHelper.actionType(id)
            }
        )
    }
}
