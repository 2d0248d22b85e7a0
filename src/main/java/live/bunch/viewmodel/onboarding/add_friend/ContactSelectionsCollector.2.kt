/*
 * Forwards each upstream contact list downstream as a new list that holds the same Contact
 * objects.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Contact

class ContactSelectionsCollector<T>(
    private val downstream: FlowCollector<List<Contact>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emits a copy of the received list.
        downstream.emit((value as List<Contact>)
            .map { it }
        )
    }
}
