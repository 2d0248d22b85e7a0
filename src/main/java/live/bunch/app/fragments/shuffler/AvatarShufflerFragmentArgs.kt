/*
 * Rebuilds the shuffler fragment's navigation arguments from a Bundle. fromBundle requires the
 * "serialized_final_destination" key, though its value may be null, and wraps that value in the
 * args data class.
 */
package live.bunch.app.fragments.shuffler

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AvatarShufflerFragmentArgs(
    val serializedFinalDestination: Bundle?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarShufflerFragmentArgs {
            // Setting the class loader lets the nested Bundle's contents be unparcelled with this
            // app's classes.
            bundle.classLoader = AvatarShufflerFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("serialized_final_destination")) {
                throw IllegalArgumentException("Required argument \"serialized_final_destination\" is missing and does not have an android:defaultValue")
            }

            // Bundle implements Parcelable, so this check does not throw.
            if (!Parcelable::class.java.isAssignableFrom(Bundle::class.java) &&
                !Serializable::class.java.isAssignableFrom(Bundle::class.java)
            ) {
                throw UnsupportedOperationException(
                    Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // A present key with a null value yields null args, while a value of another type
            // throws ClassCastException.
            val serializedFinalDestination = bundle["serialized_final_destination"] as Bundle?
            return AvatarShufflerFragmentArgs(serializedFinalDestination)
        }
    }
}
