/*
 * Forwards each club icon unchanged to the wrapped collector, and downstream exceptions propagate
 * back to the caller of emit.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

class ClubChatMessageClubIconCollector(
    private val downstream: FlowCollector<ClubIcon>
): FlowCollector<ClubIcon> {
    override suspend fun emit(value: ClubIcon) {
        downstream.emit(value)
    }
}
