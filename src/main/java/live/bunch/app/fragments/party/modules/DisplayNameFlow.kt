/*
 * Wraps a nullable-name flow so collectors receive non-null text, routing each value through
 * DisplayNameCollector, which replaces null with common_you.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameFlow(
    private val upstream: Flow<String?>,
    private val fragment: ContextualHomeFragment
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(DisplayNameCollector(collector, fragment))
}
