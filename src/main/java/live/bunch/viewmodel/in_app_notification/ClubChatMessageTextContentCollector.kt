/*
 * Forwards each text value unchanged to the wrapped collector and returns once that collector has
 * handled it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class ClubChatMessageTextContentCollector(
    private val downstream: FlowCollector<String>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
