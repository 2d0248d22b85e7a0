/*
 * Carries the one required boolean navigation argument for the chat list screen and rebuilds it
 * from a Bundle, throwing when the key is absent instead of falling back to a default.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChatListFragmentArgs(
    val openGroupCreation: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(ChatListFragmentArgs::class.java.classLoader)
            val __openGroupCreation : Boolean
            if (bundle.containsKey("openGroupCreation")) {
                __openGroupCreation = bundle.getBoolean("openGroupCreation")
            } else {
                // Without this check getBoolean would quietly return false for a missing key.
                throw IllegalArgumentException("Required argument \"openGroupCreation\" is missing and does not have an android:defaultValue")
            }
            return ChatListFragmentArgs(__openGroupCreation)
        }
    }
}
