/*
 * Exposes an upstream flow of contact selections, giving collectors a new list for every emission
 * through ContactSelectionsCollector.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Contact

class ContactSelectionsFlow(
    private val upstream: Flow<List<Contact>>
) : Flow<List<Contact>> {
    override suspend fun collect(collector: FlowCollector<List<Contact>>) {
        upstream.collect(ContactSelectionsCollector(downstream = collector))
    }
}
