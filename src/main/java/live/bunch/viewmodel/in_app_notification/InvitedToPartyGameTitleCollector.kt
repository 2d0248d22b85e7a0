/*
 * Casts each incoming value to String and hands it to the wrapped collector, suspending until that
 * collector returns.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class InvitedToPartyGameTitleCollector(
    private val collector: FlowCollector<String>
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) =
        collector.emit(
            value as String
        )
}
