/*
 * Holds the preview sheet's two navigation arguments, with value equality and a readable string
 * form. fromBundle rebuilds them from a Bundle under the keys "id" and "dismiss_on_purchase". Both
 * keys are required, and a missing one throws IllegalArgumentException.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation args: the preview item id and whether to dismiss on a purchase.
 */
public class SpaceThemePreviewFragmentArgs(
  public val id: String,
  public val dismissOnPurchase: Boolean,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares exact runtime classes, so an instance of a subclass never equals this one.
    if (other == null || this::class != other::class) return false
    other as SpaceThemePreviewFragmentArgs
    if (this.id != other.id) return false
    if (this.dismissOnPurchase != other.dismissOnPurchase) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Folds the flag in as 1 or 0. For example, an id hashing to 7 with the flag true gives 31 * 7
    // + 1 = 218.
    result = 31 * result + (if (dismissOnPurchase) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "SpaceThemePreviewFragmentArgs(" +
            "id=$id" +
            ", dismissOnPurchase=$dismissOnPurchase" +
            ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SpaceThemePreviewFragmentArgs {
      bundle.classLoader = SpaceThemePreviewFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A present key holding null is rejected in the same way as a missing key.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __dismissOnPurchase : Boolean
      // getBoolean would return false for an absent key, so the containsKey check turns absence
      // into an error instead of a silent false.
      if (bundle.containsKey("dismiss_on_purchase")) {
        __dismissOnPurchase = bundle.getBoolean("dismiss_on_purchase")
      } else {
        throw IllegalArgumentException("Required argument \"dismiss_on_purchase\" is missing and does not have an android:defaultValue")
      }
      return SpaceThemePreviewFragmentArgs(__id, __dismissOnPurchase)
    }
  }
}
