/*
 * Forwards each club icon unchanged to the wrapped collector, in order, with no buffering or
 * transformation.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

internal class DefaultClubIconCollector(
    private val collector: FlowCollector<ClubIcon>
) : FlowCollector<ClubIcon> {
    override suspend fun emit(value: ClubIcon) {
        collector.emit(value)
    }
}
