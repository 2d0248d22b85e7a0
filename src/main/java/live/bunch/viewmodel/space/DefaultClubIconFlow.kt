/*
 * Delegates collection of an icon flow to the underlying flow and passes each value through a
 * DefaultClubIconCollector. Values arrive unchanged and in upstream order.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

@Suppress("EXPERIMENTAL_API_USAGE")
internal class DefaultClubIconFlow(
    private val flow: Flow<ClubIcon>
) : Flow<ClubIcon> {
    override suspend fun collect(collector: FlowCollector<ClubIcon>) {
        flow.collect(
            DefaultClubIconCollector(
                collector = collector
            )
        )
    }
}
