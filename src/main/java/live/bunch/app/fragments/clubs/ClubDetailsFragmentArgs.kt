/*
 * Holds the one required clubId navigation argument and rebuilds it from a Bundle. fromBundle
 * rejects both a missing key and a key holding null, so every instance it returns carries a
 * non-null id. Equality, hash and string form depend only on clubId.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs

public class ClubDetailsFragmentArgs(
  public val clubId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClubDetailsFragmentArgs {
      // The class loader is set before any read so that values are unmarshalled with this app's
      // classes.
      bundle.classLoader = ClubDetailsFragmentArgs::class.java.classLoader
      val __clubId : String?
      if (bundle.containsKey("clubId")) {
        __clubId = bundle.getString("clubId")
        // A key that is present but holds null fails here, with a message separate from the
        // missing-key case.
        if (__clubId == null) {
          throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return ClubDetailsFragmentArgs(__clubId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ClubDetailsFragmentArgs

    if (clubId != other.clubId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = clubId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ClubDetailsFragmentArgs(clubId=$clubId)"
  }
}
