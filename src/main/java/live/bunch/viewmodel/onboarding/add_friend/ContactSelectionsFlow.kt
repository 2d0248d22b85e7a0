/*
 * Wraps a flow of contact lists and sends each list through ContactSelectionsCollector, so
 * downstream gets a new list object every time rather than the source's list.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Contact

/** Passes a copy of every contact list of [source] on to the collector. */
class ContactSelectionsFlow(
    private val source: Flow<List<Contact>>
) : Flow<List<Contact>> {
    override suspend fun collect(collector: FlowCollector<List<Contact>>) {
        // Suspends until the source completes, and any exception from the source is passed on to
        // the caller.
        source.collect(ContactSelectionsCollector(collector))
    }
}
