/*
 * Holds the two required string arguments of AuthenticatingSdkFragment, read from a Bundle.
 * fromBundle checks each key in turn and throws IllegalArgumentException if a key is missing or
 * holds null.
 */
package live.bunch.app.fragments.deep_linking

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AuthenticatingSdkFragmentArgs(
  val gameSessionId: String,
  val gameKey: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthenticatingSdkFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.classLoader = AuthenticatingSdkFragmentArgs::class.java.classLoader
      // gameSessionId is checked first, so a bundle missing both keys reports only gameSessionId.
      val __gameSessionId : String?
      if (bundle.containsKey("gameSessionId")) {
        __gameSessionId = bundle.getString("gameSessionId")
        requireNotNull(__gameSessionId) { "Argument \"gameSessionId\" is marked as non-null but was passed a null value." }
      } else {
        throw IllegalArgumentException("Required argument \"gameSessionId\" is missing and does not have an android:defaultValue")
      }
      val __gameKey : String?
      if (bundle.containsKey("gameKey")) {
        __gameKey = bundle.getString("gameKey")
        requireNotNull(__gameKey) { "Argument \"gameKey\" is marked as non-null but was passed a null value." }
      } else {
        throw IllegalArgumentException("Required argument \"gameKey\" is missing and does not have an android:defaultValue")
      }
      return AuthenticatingSdkFragmentArgs(
          gameSessionId = __gameSessionId,
          gameKey = __gameKey
      )
    }
  }
}
