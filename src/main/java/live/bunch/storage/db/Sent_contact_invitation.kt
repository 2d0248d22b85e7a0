/*
 * Declares only the column adapters for a sent contact invitation, mapping Contact.Id to String
 * and Timestamp to Long.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter
import live.bunch.model.Contact
import live.bunch.model.Timestamp

public class Sent_contact_invitation {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Contact.Id, String>,
    public val sent_timeAdapter: ColumnAdapter<Timestamp, Long>
  )
}
