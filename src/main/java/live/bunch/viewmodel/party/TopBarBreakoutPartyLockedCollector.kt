/*
 * Reports whether a space's breakout party is locked by its privacy mode, counting a null space or
 * any missing link as unlocked.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class TopBarBreakoutPartyLockedCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val typed = value as Space?
        val transformed = typed?.breakoutParty?.partyDetails?.privacyMode?.isLocked ?: false
        downstream.emit(transformed)
    }
}
