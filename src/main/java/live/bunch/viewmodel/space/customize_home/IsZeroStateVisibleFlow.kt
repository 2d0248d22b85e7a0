/*
 * Each collect starts a fresh collection of upstream, routing every Boolean through an
 * IsZeroStateVisibleCollector to the caller.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsZeroStateVisibleFlow(private val upstream: Flow<Boolean>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsZeroStateVisibleCollector(collector))
    }

}
