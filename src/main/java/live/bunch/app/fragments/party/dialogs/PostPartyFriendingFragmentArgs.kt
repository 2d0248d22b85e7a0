/*
 * Holds this fragment's navigation arguments. `fromBundle` reads the required non-null `accounts`
 * string array, and throws `IllegalArgumentException` if the key is absent or holds null. `equals`
 * and `hashCode` are overridden because array properties would otherwise be compared by reference.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PostPartyFriendingFragmentArgs(
    val accounts: Array<String>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostPartyFriendingFragmentArgs {
            // Sets the class loader before any values are read from the bundle.
            bundle.classLoader = PostPartyFriendingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("accounts")) {
                throw IllegalArgumentException("Required argument \"accounts\" is missing and does not have" +
                        " an android:defaultValue")
            } else {
                val accounts = bundle.getStringArray("accounts")
                        ?: throw IllegalArgumentException("Argument \"accounts\" is marked as non-null " +
                                "but was passed a null value.")
                return PostPartyFriendingFragmentArgs(accounts)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostPartyFriendingFragmentArgs) return false
        // Compares array contents. For example, two args that each hold ["a","b"] are equal.
        if (!accounts.contentEquals(other.accounts)) return false

        return true
    }

    override fun hashCode(): Int {
        // Content-based hash that matches `equals`.
        return accounts.contentHashCode()
    }


}
