/*
 * Rebuilds the permissions modal's navigation arguments from a Bundle. The single required usage
 * enum is read under the class's own class loader, and a missing key or a null value throws
 * IllegalArgumentException instead of giving back a default.
 */
package live.bunch.app.fragments.permissions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.permissions.PermissionsModalUsage

public data class PermissionsModalFragmentArgs(
    public val usage: PermissionsModalUsage,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PermissionsModalFragmentArgs {
            // Sets the class loader before any read so that the stored usage value can be resolved
            // to this module's enum class.
            bundle.classLoader = PermissionsModalFragmentArgs::class.java.classLoader
            val __usage : PermissionsModalUsage?
            if (bundle.containsKey("usage")) {
                // An enum passes the Serializable check, so for the usage enum the value is read
                // and cast here.
                if (Parcelable::class.java.isAssignableFrom(PermissionsModalUsage::class.java) ||
                        Serializable::class.java.isAssignableFrom(PermissionsModalUsage::class.java)) {
                    __usage = bundle.get("usage") as PermissionsModalUsage?
                } else {
                    throw UnsupportedOperationException(PermissionsModalUsage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist and still hold null, which the non-null usage field cannot
                // accept.
                if (__usage == null) {
                    throw IllegalArgumentException("Argument \"usage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usage\" is missing and does not have an android:defaultValue")
            }
            return PermissionsModalFragmentArgs(__usage)
        }
    }
}
