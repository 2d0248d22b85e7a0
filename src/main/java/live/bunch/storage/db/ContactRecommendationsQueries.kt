/*
 * Stores and reads two per-contact tables, dismissed contact recommendations and sent contact
 * invitations, through a SQLDelight driver. Adapters turn Contact.Id into a string column and
 * Timestamp into a long column, on both write and read. Each write runs one statement, then
 * notifies listeners registered under the table it touched, so live queries over that table run
 * again.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import live.bunch.model.Contact
import live.bunch.model.Timestamp

class ContactRecommendationsQueries(
  private val driver: SqlDriver,
  private val dismissed_contact_recommendationAdapter: Dismissed_contact_recommendation.Adapter,
  private val sent_contact_invitationAdapter: Sent_contact_invitation.Adapter,
) : TransacterImpl(driver) {
  private val getDismissedContactRecommendations: MutableList<Query<*>> = copyOnWriteList()

  private val getSentContactInvitation: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Lists every dismissed id; the non-null assertion on column 0 expects the id column never to
   * hold null.
   */
  public fun getDismissedContactRecommendations(): Query<Contact.Id> = Query(86784398,
      getDismissedContactRecommendations, driver, "ContactRecommendations.sq",
      "getDismissedContactRecommendations",
      """
  |SELECT contact.id
  |FROM dismissed_contact_recommendation contact
  """.trimMargin()) { cursor ->
    dismissed_contact_recommendationAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Looks up one id's sent time; an id with no row gives an empty result, not an error.
   */
  public fun getSentContactInvitation(id: Contact.Id): Query<Timestamp> =
      GetSentContactInvitationQuery(id) { cursor ->
    sent_contact_invitationAdapter.sent_timeAdapter.decode(cursor.getLong(0)!!)
  }

  public fun addDismissedContactRecommendation(
    id: Contact.Id,
    dismissed_time: Timestamp,
  ) {
    // INSERT OR REPLACE overwrites a conflicting row instead of failing, so dismissing again
    // updates the stored time.
    driver.execute(912231312, """
    |INSERT OR REPLACE INTO dismissed_contact_recommendation (id, dismissed_time)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      // Bind indexes are one-based and fill the placeholders in order: id first, then time.
      bindString(1, dismissed_contact_recommendationAdapter.idAdapter.encode(id))
      bindLong(2, dismissed_contact_recommendationAdapter.dismissed_timeAdapter.encode(dismissed_time))
    }
    // Wakes the listeners of getDismissedContactRecommendations.
    notifyQueries(912231312) { getDismissedContactRecommendations }
  }

  public fun addSentContactInvitation(id: Contact.Id, sent_time: Timestamp) {
    driver.execute(1909962337, """
    |INSERT OR REPLACE INTO sent_contact_invitation (id, sent_time)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, sent_contact_invitationAdapter.idAdapter.encode(id))
      bindLong(2, sent_contact_invitationAdapter.sent_timeAdapter.encode(sent_time))
    }
    // GetSentContactInvitationQuery keeps its listeners in this list, so this call makes it run
    // again.
    notifyQueries(1909962337) { getSentContactInvitation }
  }

  public fun deleteAllDismissedContactRecommendations() {
    // Clears the whole table; the statement has no placeholders, hence a parameter count of 0.
    driver.execute(-842907602, """DELETE FROM dismissed_contact_recommendation""", 0)
    notifyQueries(-842907602) { getDismissedContactRecommendations }
  }

  public fun deleteAllSentContactInvitations() {
    driver.execute(-1161425785, """DELETE FROM sent_contact_invitation""", 0)
    notifyQueries(-1161425785) { getSentContactInvitation }
  }

  /**
   * Keeps the id so each run after a table change binds the same value again.
   */
  private inner class GetSentContactInvitationQuery<out T : Any>(
    public val id: Contact.Id,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getSentContactInvitation, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(208556748, """
    |SELECT sent_time
    |FROM sent_contact_invitation
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, sent_contact_invitationAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "ContactRecommendations.sq:getSentContactInvitation"
  }
}
