/*
 * Labels one participant's video/audio state flow with that participant's account id. Collecting
 * it collects the upstream through AppFirstBecameActiveMapCollector, so each state arrives
 * downstream as a pair.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.space.SpaceInstanceParticipant

class AppFirstBecameActiveMapFlow(
    private val upstream: Flow<UserVideoAudioState>,
    private val participant: SpaceInstanceParticipant,
) : Flow<Pair<AccountId, UserVideoAudioState>> {
    override suspend fun collect(collector: FlowCollector<Pair<AccountId, UserVideoAudioState>>) {
        upstream.collect(AppFirstBecameActiveMapCollector(collector, participant))
    }
}
