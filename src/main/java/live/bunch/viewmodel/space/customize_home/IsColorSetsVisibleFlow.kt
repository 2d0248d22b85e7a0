package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collect starts a fresh collection of upstream, passing every Boolean through
 * IsColorSetsVisibleMapCollector.
 */
public class IsColorSetsVisibleFlow(private val upstream: Flow<Boolean>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsColorSetsVisibleMapCollector(collector))
    }

}
