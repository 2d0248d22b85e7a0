package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every string from source through ContactsNameFlowCollector to the collector, in order,
 * without filtering or buffering.
 */
class ContactsNameFlow(private val source: Flow<String>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ContactsNameFlowCollector(collector))
    }
}
