/*
 * Reads all contacts asynchronously, wrapping the list in an ApiResult.
 */
package live.bunch.platform

import live.bunch.model.Contact
import live.bunch.network.ApiResult

interface ContactsReader {
    suspend fun readAllContacts(): ApiResult<List<Contact>>
}
