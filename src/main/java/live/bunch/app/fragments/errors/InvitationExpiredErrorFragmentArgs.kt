/*
 * Holds the single required navigation argument for InvitationExpiredErrorFragment and rebuilds it
 * from a Bundle. fromBundle checks, in order, that the key is present, that the type can be stored
 * in a bundle and that the value is non-null, and it throws instead of falling back to a default.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel

data class InvitationExpiredErrorFragmentArgs(
  val invitationType: InvitationExpiredErrorViewModel.InvitationType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InvitationExpiredErrorFragmentArgs {
      // Set before reading so that get() can resolve the argument's class when the bundle holds
      // parceled data.
      bundle.classLoader = InvitationExpiredErrorFragmentArgs::class.java.classLoader
      val __invitationType : InvitationExpiredErrorViewModel.InvitationType?
      if (bundle.containsKey("invitationType")) {
        // Only Parcelable or Serializable types are read, with a raw get and a cast; any other
        // type is rejected with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(InvitationExpiredErrorViewModel.InvitationType::class.java) ||
            Serializable::class.java.isAssignableFrom(InvitationExpiredErrorViewModel.InvitationType::class.java)) {
          __invitationType = bundle.get("invitationType") as InvitationExpiredErrorViewModel.InvitationType?
        } else {
          throw UnsupportedOperationException(InvitationExpiredErrorViewModel.InvitationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // get() returns null when the key was stored with a null value, so the non-null field is
        // guarded here.
        if (__invitationType == null) {
          throw IllegalArgumentException("Argument \"invitationType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a bundle without the key is treated as a caller error.
        throw IllegalArgumentException("Required argument \"invitationType\" is missing and does not have an android:defaultValue")
      }
      return InvitationExpiredErrorFragmentArgs(__invitationType)
    }
  }
}
