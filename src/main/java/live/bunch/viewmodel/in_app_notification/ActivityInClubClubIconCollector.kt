/*
 * Passes each ClubIcon unchanged to the wrapped downstream collector, suspending until its emit
 * returns; exceptions it throws reach the emitter.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

internal class ActivityInClubClubIconCollector(
    private val downstream: FlowCollector<ClubIcon>,
) : FlowCollector<ClubIcon> {
    override suspend fun emit(value: ClubIcon) {
        downstream.emit(value)
    }
}
