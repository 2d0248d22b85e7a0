/*
 * Holds the navigation arguments for adding group chat members: an array of IDs to exclude.
 * fromBundle rebuilds it from a Bundle, and equality is based on the array's contents.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import androidx.navigation.NavArgs

class AddGroupChatMembersFragmentArgs(
    val excludedIds: Array<out String>,
) : NavArgs {
    /**
     * Arrays compare by reference, so contentEquals makes two args with the same IDs in the same
     * order equal.
     */
    override fun equals(other: `Any`?): Boolean = when {
        this === other -> true
        other !is AddGroupChatMembersFragmentArgs -> false
        !excludedIds.contentEquals(other.excludedIds) -> false
        else -> true
    }

    /**
     * A content hash keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = excludedIds.contentHashCode()

    override fun toString(): String =
            "AddGroupChatMembersFragmentArgs(excludedIds=${excludedIds.contentToString()})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGroupChatMembersFragmentArgs {
            bundle.setClassLoader(AddGroupChatMembersFragmentArgs::class.java.classLoader)
            val __excludedIds : Array<out String>?
            if (bundle.containsKey("excluded_ids")) {
                // A present key holding null and a missing key both throw
                // IllegalArgumentException, because there is no default to fall back on.
                __excludedIds = bundle.getStringArray("excluded_ids")
                if (__excludedIds == null) {
                    throw IllegalArgumentException("Argument \"excluded_ids\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"excluded_ids\" is missing and does not have an android:defaultValue")
            }
            return AddGroupChatMembersFragmentArgs(__excludedIds)
        }
    }
}
