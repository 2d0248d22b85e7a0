/*
 * Declares storage for contact recommendations the user dismissed and invitations they sent,
 * exposing both as flows and offering a single reset.
 */
package live.bunch.storage.contacts

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Contact
import live.bunch.model.Timestamp

interface ContactsStorage {

    val dismissedContactRecommendations: Flow<Set<Contact.Id>>

    suspend fun dismissContactRecommendation(id: Contact.Id)

    fun contactInvitationTimestamp(id: Contact.Id): Flow<Timestamp?>

    suspend fun contactInvitationSent(id: Contact.Id)

    suspend fun clearAll()
}
