/*
 * Carries the account id and launch context that open the user profile sheet. fromBundle validates
 * both keys: each must be present, and neither may hold null. It also refuses a launch context
 * type that cannot be stored in a Bundle. equals and hashCode combine both fields in the same
 * order, so equal arguments give equal hashes.
 */
package live.bunch.app.fragments.user_profile

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import live.bunch.viewmodel.user_profile.UserProfileLaunchContext

class UserProfileFragmentArgs(
  val accountId: String,
  val launchContext: UserProfileLaunchContext
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserProfileFragmentArgs) return false
    var __result = true
    __result = __result && accountId == other.accountId
    __result = __result && launchContext == other.launchContext
    return __result
  }

  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + accountId.hashCode()
    __result = 31 * __result + launchContext.hashCode()
    return __result
  }

  override fun toString(): String {
    return "UserProfileFragmentArgs(" +
        "accountId=$accountId, " +
        "launchContext=$launchContext" +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
      // Sets the class loader before the Parcelable or Serializable launch context is read, so its
      // class resolves.
      bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      val __launchContext : UserProfileLaunchContext?
      if (bundle.containsKey("launchContext")) {
        // The type check runs before the untyped get. A type that is neither Parcelable nor
        // Serializable raises UnsupportedOperationException even when the key is present. Kotlin
        // enums are Serializable, so they pass this check.
        if (Parcelable::class.java.isAssignableFrom(UserProfileLaunchContext::class.java) ||
            Serializable::class.java.isAssignableFrom(UserProfileLaunchContext::class.java)) {
          // The nullable cast lets a stored null reach the check below. A value of some other type
          // would fail here with ClassCastException.
          __launchContext = bundle.get("launchContext") as UserProfileLaunchContext?
        } else {
          throw UnsupportedOperationException(UserProfileLaunchContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike clubId in the options arguments, a null launch context is rejected even though
        // the key exists.
        if (__launchContext == null) {
          throw IllegalArgumentException("Argument \"launchContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launchContext\" is missing and does not have an android:defaultValue")
      }
      return UserProfileFragmentArgs(__accountId, __launchContext)
    }
  }
}
