/*
 * Replaces null strings with a localized placeholder through PlaceholderStringFlowCollector, so
 * downstream always receives non-null text.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceholderStringFlow(
    private val upstream: Flow<String?>,
    private val fragment: ChatListFragment,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PlaceholderStringFlowCollector(collector, fragment))
    }
}
