/*
 * Passes every value of the source String flow to downstream collectors through a
 * ContactsNameCollector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactsNameFlow(private val source: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call re-collects the source with a new wrapper.
        source.collect(ContactsNameCollector(collector))
    }
}
