/*
 * Holds the navigation arguments for opening a chat: the chat ID carried as a nested Bundle.
 * fromBundle reads it under the serialized_chat_id key and throws if it is missing or null. equals
 * and hashCode defer to the nested Bundle's own.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ChatFragmentArgs(
    val serializedChatId: Bundle,
) : NavArgs {
    override fun equals(other: `Any`?): Boolean = when {
        this === other -> true
        other !is ChatFragmentArgs -> false
        serializedChatId != other.serializedChatId -> false
        else -> true
    }

    override fun hashCode(): Int = serializedChatId.hashCode()

    override fun toString(): String = "ChatFragmentArgs(serializedChatId=${serializedChatId})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Sets the class loader used when nested values are unparcelled on read.
            bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
            val __serializedChatId : Bundle?
            if (bundle.containsKey("serialized_chat_id")) {
                // Bundle implements Parcelable, so this check passes and the branch throwing
                // UnsupportedOperationException is not taken.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // If the key holds a value of any other type, the cast throws
                    // ClassCastException.
                    __serializedChatId = bundle.get("serialized_chat_id") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__serializedChatId == null) {
                    throw IllegalArgumentException("Argument \"serialized_chat_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialized_chat_id\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(__serializedChatId)
        }
    }
}
