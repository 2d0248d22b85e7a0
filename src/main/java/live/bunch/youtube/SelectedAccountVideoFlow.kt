/*
 * Feeds the given collector with the app video users for an account, taken from the coordinator's
 * party repository, or a single null when there is no account id.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId

public class SelectedAccountVideoFlow(private val coordinator: YouTubeVideoCoordinator) {

    public suspend operator fun invoke(
        collector: FlowCollector<RtcUserId?>,
        id: AccountId?
    ) {

        val flow: Flow<RtcUserId?> = id
            ?.let { coordinator.partyRepository.appVideoUserForAccountId(it) }
            ?: flowOf(null)

        // emitAll suspends until the chosen flow completes, so this call lasts as long as the
        // repository flow keeps emitting.
        collector.emitAll(flow)
    }
}
