/*
 * Holds the chat id as a nested Bundle stored under serialized_chat_id, and rebuilds it from the
 * fragment's argument Bundle. The value has to be present and non-null.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GroupChatDetailsFragmentArgs(
    val serializedChatId: Bundle,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupChatDetailsFragmentArgs {
            // Sets the class loader so the nested Bundle is read with the app's loader.
            bundle.classLoader = GroupChatDetailsFragmentArgs::class.java.classLoader
            val __serializedChatId : Bundle?
            if (bundle.containsKey("serialized_chat_id")) {
                // Bundle implements Parcelable, so this check passes and the value is read with
                // get and a cast.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // If the key holds a value that is not a Bundle, the cast throws
                    // ClassCastException. If the key holds null, the result is null.
                    __serializedChatId = bundle.get("serialized_chat_id") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, apart from the
                // missing-key case below.
                if (__serializedChatId == null) {
                    throw IllegalArgumentException("Argument \"serialized_chat_id\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialized_chat_id\" is " +
                        "missing and does not have an android:defaultValue")
            }
            return GroupChatDetailsFragmentArgs(__serializedChatId)
        }
    }
}
