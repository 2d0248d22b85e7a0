/*
 * Forwards each Int it receives to the downstream collector unchanged, with no buffering or
 * filtering.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class MemberCountCollector constructor(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        downstream.emit(value)
    }
}
