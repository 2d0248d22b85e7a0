/*
 * Maps each Boolean to a lock drawable id: true gives the locked icon, false the unlocked one;
 * null or a non-Boolean throws.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R

class LockIconCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(if (value as Boolean) R.drawable.ic_bunch_lock_locked else R.drawable.ic_bunch_lock_unlocked)
}
