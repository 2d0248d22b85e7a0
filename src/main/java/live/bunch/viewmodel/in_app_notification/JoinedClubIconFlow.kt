/*
 * Presents an untyped source flow as a Flow of ClubIcon. Each collect call collects the source
 * once and casts each element on its way to the caller.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

internal class JoinedClubIconFlow(private val flow: Flow<*>) : Flow<ClubIcon> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ClubIcon>) {
        // The caller's collector is wrapped, so an emission goes straight through without
        // buffering.
        flow.collect(JoinedClubIconCollector(collector))
    }
}
