/*
 * For each RtcUserId it receives, fetches the matching account-id flow from the coordinator's
 * space repository and forwards every value it emits, nulls included, to the collector.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId

class AccountMediaStatusFlatMapLatest(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowFlatMapLatest<RtcUserId, AccountId?> {
    override suspend fun invoke(
        flowCollector: FlowCollector<AccountId?>,
        it: RtcUserId
    ) {
        coordinator.spaceRepository.accountIdForVideoUser(it)
            .also {
                    source ->
                flowCollector.emitAll(source)
            }
    }
}
