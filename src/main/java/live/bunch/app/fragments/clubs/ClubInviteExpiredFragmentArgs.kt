/*
 * Holds the clubName navigation argument and rebuilds it from a Bundle. The key must be present,
 * but a null value is accepted and kept as it is.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs

public class ClubInviteExpiredFragmentArgs(
  public val clubName: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClubInviteExpiredFragmentArgs {
      bundle.classLoader = ClubInviteExpiredFragmentArgs::class.java.classLoader
      val __clubName : String?
      if (bundle.containsKey("clubName")) {
        // A null result is passed through rather than rejected.
        __clubName = bundle.getString("clubName")
      } else {
        throw IllegalArgumentException("Required argument \"clubName\" is missing and does not have an android:defaultValue")
      }
      return ClubInviteExpiredFragmentArgs(__clubName)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ClubInviteExpiredFragmentArgs

    if (clubName != other.clubName) return false

    return true
  }

  override fun hashCode(): Int {
    // A null clubName hashes to 0, which agrees with equals treating two null names as equal.
    var result = clubName?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "ClubInviteExpiredFragmentArgs(clubName=$clubName)"
  }
}
