/*
 * Casts each upstream value to String and awaits the downstream emit, so upstream suspends until
 * downstream finishes.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IncomingClubInviteInviterDisplaynameFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
