/*
 * Cold flow turning upstream lock states into lock drawable ids through a new LockIconCollector
 * per collection.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LockIconFlow(private val flow: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(LockIconCollector(collector))
    }
}
