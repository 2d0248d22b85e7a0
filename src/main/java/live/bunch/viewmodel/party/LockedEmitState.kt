/*
 * Forwards whether the breakout party's privacy mode is locked. A null input, or any missing link
 * in that chain, yields false.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

class LockedEmitState(private val collector: FlowCollector<Boolean?>) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        collector.emit(
            value?.breakoutParty?.partyDetails?.privacyMode?.isLocked ?: false)
    }
}
