package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces null names from upstream with the "someone" string; it resolves the string through the
 * fragment.
 */
class SomeoneNameFlow(private val upstream: Flow<String?>,
                      private val fragment: MyPartyModuleFragment) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SomeoneNameCollector(collector, fragment))
    }

}
