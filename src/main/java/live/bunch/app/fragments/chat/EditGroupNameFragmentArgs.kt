/*
 * Holds the one required navigation argument, the group id string, and rebuilds it from a Bundle.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditGroupNameFragmentArgs(
    val groupId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGroupNameFragmentArgs {
            // Sets the class loader so the bundle's values are read with the app's loader.
            bundle.classLoader = EditGroupNameFragmentArgs::class.java.classLoader
            val __groupId : String?
            if (bundle.containsKey("group_id")) {
                __groupId = bundle.getString("group_id")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"group_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_id\" is missing and does not have an android:defaultValue")
            }
            return EditGroupNameFragmentArgs(__groupId)
        }
    }
}
