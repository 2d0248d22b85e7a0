package live.bunch.app.fragments.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each phone number of the source into the "sent to" subtitle text.
class SentToPhoneFlow(
    private val source: Flow<String>,
    private val fragment: ContactsMatchingConfirmCodeFragment
) : Flow<String> {
    /**
     * Each collection starts a fresh collection of the source; the subtitle is rebuilt per
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SentToPhoneCollector(collector, fragment))
    }
}
