/*
 * Forwards each upstream value downstream as a String; a null or non-String value makes the cast
 * throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IncomingClubInviteClubNameFlowCollector<T>(private val collector: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as String)
}
