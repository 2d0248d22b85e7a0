/*
 * Adapts a collector of account/state pairs so it accepts bare video/audio states, pairing each
 * one with the fixed participant's account id.
 */
package live.bunch.video

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.space.SpaceInstanceParticipant

class AppFirstBecameActiveMapCollector(
    private val collector: FlowCollector<Pair<AccountId, UserVideoAudioState>>,
    private val participant: SpaceInstanceParticipant,
) : FlowCollector<UserVideoAudioState> {
    override suspend fun emit(value: UserVideoAudioState) {
        collector.emit(Pair(participant.accountId, value))
    }
}
