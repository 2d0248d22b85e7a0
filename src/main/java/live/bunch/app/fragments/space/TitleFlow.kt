/*
 * Cold flow that collects the upstream on each collect. It replaces every null title with the
 * fragment's default home title.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleFlow(
    private val upstream: Flow<String?>,
    private val fragment: ExploreModuleFragment
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TitleFlowCollector(collector, fragment))
    }
}
