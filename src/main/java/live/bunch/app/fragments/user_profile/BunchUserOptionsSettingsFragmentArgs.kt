/*
 * Holds the two navigation arguments for a user options settings screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and throws IllegalArgumentException as soon as a
 * required key is absent or accountId is null. equals, hashCode and toString cover both fields, so
 * two instances with the same ids compare equal.
 */
package live.bunch.app.fragments.user_profile

import android.os.Bundle

import androidx.navigation.NavArgs

class BunchUserOptionsSettingsFragmentArgs(
  val accountId: String,
  val clubId: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BunchUserOptionsSettingsFragmentArgs) return false
    var __result = true
    __result = __result && accountId == other.accountId
    __result = __result && clubId == other.clubId
    return __result
  }

  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + accountId.hashCode()
    // A null clubId adds 0, so accountId "a" with no club hashes to 31 * 97 + 0 = 3007.
    __result = 31 * __result + (clubId?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String {
    return "BunchUserOptionsSettingsFragmentArgs(" +
        "accountId=$accountId, " +
        "clubId=$clubId" +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BunchUserOptionsSettingsFragmentArgs {
      // Sets the class loader before any read, so values stored in the Bundle are unpacked with
      // this app's classes.
      bundle.classLoader = BunchUserOptionsSettingsFragmentArgs::class.java.classLoader
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      // The clubId key must be present, but its value may be null. A key mapped to null yields
      // clubId = null, while a missing key throws.
      val __clubId : String?
      if (bundle.containsKey("clubId")) {
        __clubId = bundle.getString("clubId")
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return BunchUserOptionsSettingsFragmentArgs(__accountId, __clubId)
    }
  }
}
