/*
 * Turns an optional RTC video user ID into a stream of account IDs: a null ID emits a single null,
 * while any other ID forwards the party repository's lookup flow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId

internal class VideoAccountTransform(
        private val viewModel: ParticipantViewModelImpl
    ) : suspend (FlowCollector<AccountId?>, RtcUserId?) -> Unit {
        override suspend fun invoke(collector: FlowCollector<AccountId?>, rtcUserId: RtcUserId?) {
            val flow: Flow<AccountId?> = if (rtcUserId == null) flowOf(null)
            else viewModel.partyRepository.accountIdForVideoUser(rtcUserId)
            // Suspends until the selected flow completes, passing each account ID it produces to
            // the collector.
            return collector.emitAll(flow)
        }
    }
