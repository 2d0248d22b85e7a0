/*
 * Passes each contact list downstream as a fresh list that holds the same Contact objects in the
 * same order.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Contact

/** Copies each contact list into a new list and forwards it into [collector]. */
class ContactSelectionsCollector(
    private val collector: FlowCollector<List<Contact>>
) : FlowCollector<List<Contact>> {
    override suspend fun emit(value: List<Contact>) {
        // map builds a new list, so later changes to the source's list do not reach downstream,
        // but the Contact elements are shared and not copied; an empty list gives a new empty
        // list.
        collector.emit(value.map { it })
    }
}
