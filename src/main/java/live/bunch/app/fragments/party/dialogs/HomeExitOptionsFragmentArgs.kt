/*
 * Holds one required, non-null candidates string as navigation arguments. Equality and hash both
 * depend only on that string, so two instances with the same candidates are interchangeable.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

class HomeExitOptionsFragmentArgs(
  val candidates: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeExitOptionsFragmentArgs) return false
    if (candidates != other.candidates) return false
    return true
  }

  override fun hashCode(): Int {
    return candidates.hashCode()
  }

  override fun toString(): String = "HomeExitOptionsFragmentArgs(candidates=$candidates)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeExitOptionsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = HomeExitOptionsFragmentArgs::class.java.classLoader
      val __candidates : String?
      if (bundle.containsKey("candidates")) {
        __candidates = bundle.getString("candidates")
        // The key can exist while its value is null, and a null value is rejected here like a
        // missing one.
        if (__candidates == null) {
          throw IllegalArgumentException("Argument \"candidates\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a bundle without the key always fails.
        throw IllegalArgumentException("Required argument \"candidates\" is missing and does not have an android:defaultValue")
      }
      return HomeExitOptionsFragmentArgs(__candidates)
    }
  }
}
