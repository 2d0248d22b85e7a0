/*
 * Backs the contacts storage with database queries. Reads are returned as flows from watchAsync
 * and mapped to the shape the interface exposes. Writes run as suspending database jobs stamped
 * with the timestamp provider's current time. Both record kinds go through the contact
 * recommendation queries, which clearAll empties together in one runAsync block.
 */
package live.bunch.storage.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.Contact
import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider
import live.bunch.storage.DbAccess

internal class ContactsStorageImpl(
    private val dbAccess: DbAccess,
    private val timestampProvider: TimestampProvider,
) : ContactsStorage {

    override val dismissedContactRecommendations: Flow<Set<Contact.Id>>
        get() =
            dbAccess.watchAsync {
                contactRecommendationsQueries.getDismissedContactRecommendations()
            }.map { it.toSet() }

    override suspend fun dismissContactRecommendation(id: Contact.Id) {
        dbAccess.runAsync {
            contactRecommendationsQueries.addDismissedContactRecommendation(
                id,
                timestampProvider.currentTime,
            )
        }
    }

    override fun contactInvitationTimestamp(id: Contact.Id): Flow<Timestamp?> =
        dbAccess.watchAsync {
            contactRecommendationsQueries.getSentContactInvitation(id)
        }.map { it.firstOrNull() }

    override suspend fun contactInvitationSent(id: Contact.Id) {
        dbAccess.runAsync {
            contactRecommendationsQueries.addSentContactInvitation(
                id,
                timestampProvider.currentTime,
            )
        }
    }

    override suspend fun clearAll() {
        dbAccess.runAsync {
            contactRecommendationsQueries.deleteAllDismissedContactRecommendations()
            contactRecommendationsQueries.deleteAllSentContactInvitations()
        }
    }
}
