/*
 * Flow that turns each search term from the wrapped flow into a no-results message.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTermResultFlow(private val flow: Flow<String>, val fragment: MyPartyModuleFragment):
    Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the wrapped flow anew through a fresh
        // SearchTermResultCollector.
        flow.collect(SearchTermResultCollector(collector, fragment))
    }

}
