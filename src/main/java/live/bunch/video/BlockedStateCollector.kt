/*
 * Writes each combined snapshot of participants' blocked flags into the mute repository, with one
 * setUserBlocked call per account in array order.
 */
package live.bunch.video

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

internal class BlockedStateCollector(
    private val impl: VideoVolumeCoordinatorImpl,
) : FlowCollector<Array<Pair<AccountId, Boolean>>> {
    override suspend fun emit(value: Array<Pair<AccountId, Boolean>>) {
        value.forEach { (accountId, isBlocked) ->
            impl.muteRepository.setUserBlocked(accountId, isBlocked)
        }
    }
}
