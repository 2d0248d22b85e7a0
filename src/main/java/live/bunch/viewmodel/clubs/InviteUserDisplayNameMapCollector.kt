/*
 * Forwards each display name string downstream unchanged, with no filtering, buffering or
 * transformation.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class InviteUserDisplayNameMapCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
