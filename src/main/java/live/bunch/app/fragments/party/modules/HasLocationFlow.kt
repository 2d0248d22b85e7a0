/*
 * Wraps a nullable-location flow as a cold Boolean flow, and each collect starts upstream
 * collection through a new HasLocationCollector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceLocation

internal class HasLocationFlow(
    private val flow: Flow<SpaceLocation?>
) : Flow<Boolean>
{
    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
        flow.collect(HasLocationCollector(collector))
    }
}
