/*
 * Forwards each upstream value downstream as a String. A null or non-String value makes the cast
 * throw, which ends collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantDisplayNameCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) {
        collector.emit(
            value as String
        )
    }
}
