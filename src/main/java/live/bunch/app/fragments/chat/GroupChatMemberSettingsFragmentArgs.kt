/*
 * Holds the three navigation arguments of the member settings sheet and rebuilds them from a
 * Bundle. fromBundle treats every key as required and non-null. A missing key or a null value
 * throws IllegalArgumentException, so a returned object always has all three fields. The two roles
 * are read with the generic get and cast to GroupRole, while the name is read with getString.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import live.bunch.model.chat.GroupRole

data class GroupChatMemberSettingsFragmentArgs(
    val currentUserRole: GroupRole,
    val groupMemberRole: GroupRole,
    val groupMemberName: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupChatMemberSettingsFragmentArgs {
            // Setting the class loader lets Parcelable or Serializable GroupRole values be
            // unmarshalled with the app's classes.
            bundle.classLoader = GroupChatMemberSettingsFragmentArgs::class.java.classLoader
            val __currentUserRole: GroupRole?
            if (bundle.containsKey("current_user_role")) {
                // This test checks the GroupRole class, not the stored value. If GroupRole is
                // neither Parcelable nor Serializable, every call throws
                // UnsupportedOperationException whatever the bundle holds. A Kotlin enum is
                // Serializable, so an enum passes.
                if (Parcelable::class.java.isAssignableFrom(GroupRole::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupRole::class.java)) {
                    // If the key holds a non-null value of another type, this cast throws
                    // ClassCastException instead of the IllegalArgumentException used below.
                    __currentUserRole = bundle.get("current_user_role") as GroupRole?
                } else {
                    throw UnsupportedOperationException(GroupRole::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Here the key exists but holds null. For example,
                // putSerializable("current_user_role", null) makes containsKey true and get return
                // null, which lands in this branch.
                if (__currentUserRole == null) {
                    throw IllegalArgumentException("Argument \"current_user_role\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"current_user_role\" is " +
                        "missing and does not have an android:defaultValue")
            }
            val __groupMemberRole: GroupRole?
            if (bundle.containsKey("group_member_role")) {
                if (Parcelable::class.java.isAssignableFrom(GroupRole::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupRole::class.java)) {
                    __groupMemberRole = bundle.get("group_member_role") as GroupRole?
                } else {
                    throw UnsupportedOperationException(GroupRole::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__groupMemberRole == null) {
                    throw IllegalArgumentException("Argument \"group_member_role\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_member_role\" is " +
                        "missing and does not have an android:defaultValue")
            }
            val __groupMemberName: String?
            if (bundle.containsKey("group_member_name")) {
                // Bundle.getString returns null when the stored value is not a String. A wrongly
                // typed name is therefore reported by the null check below as a null value.
                __groupMemberName = bundle.getString("group_member_name")
                if (__groupMemberName == null) {
                    throw IllegalArgumentException("Argument \"group_member_name\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_member_name\" is " +
                        "missing and does not have an android:defaultValue")
            }
            // The order of the constructor arguments must match the declared fields, because the
            // two roles share one type and a swap would still compile.
            return GroupChatMemberSettingsFragmentArgs(__currentUserRole, __groupMemberRole,
                __groupMemberName)
        }
    }
}
