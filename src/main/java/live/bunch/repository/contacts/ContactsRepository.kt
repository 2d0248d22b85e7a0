/*
 * Exposes contacts as a flow of lists; an emitted list may be null.
 */
package live.bunch.repository.contacts

import kotlinx.coroutines.flow.Flow

import live.bunch.model.Contact

interface ContactsRepository {
    fun contacts(): Flow<List<Contact>?>
}
