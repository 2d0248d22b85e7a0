/*
 * Holds the column adapters for dismissed recommendations: ids stored as strings and dismissal
 * times as longs.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter

import live.bunch.model.Contact
import live.bunch.model.Timestamp

public class Dismissed_contact_recommendation {
  public class Adapter(
    public val idAdapter: ColumnAdapter<Contact.Id, String>,
    public val dismissed_timeAdapter: ColumnAdapter<Timestamp, Long>,
  )
}
