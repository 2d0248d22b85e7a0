/*
 * Turns flagged pairs into bare asset triples without checking the flag, so unready pairs reach
 * the downstream collector unless a ProfileStatusFilterCollector runs first.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

// Drop the ready flag and forward the triple downstream.
class ProfileStatusMapCollector(
    private val collector: FlowCollector<Triple<Emote?, Pose?, Weather?>>,
) : FlowCollector<TripleWithReadyFlag> {
    override suspend fun emit(value: TripleWithReadyFlag) {
        val (statusProfile, _) = value
        collector.emit(statusProfile)
    }
}
