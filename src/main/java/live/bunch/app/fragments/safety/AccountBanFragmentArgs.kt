/*
 * Rebuilds the ban screen's four navigation arguments from a Bundle, keyed by snake_case names.
 * Every argument is required, and a missing key throws IllegalArgumentException. ban_duration also
 * throws when it is present but null.
 */
package live.bunch.app.fragments.safety

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountBanFragmentArgs(val pendingReview: Boolean, val banDuration: String, val appliedAsOf: Long, val isIndefinite: Boolean) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountBanFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(AccountBanFragmentArgs::class.java.classLoader)

            val pendingReview: Boolean
            // The containsKey check is needed because getBoolean returns false for an absent key,
            // which would look like a real "not pending" value.
            if (bundle.containsKey("pending_review")) {
                pendingReview = bundle.getBoolean("pending_review")
            } else {
                throw IllegalArgumentException("Required argument \"pending_review\" is missing and does not have an android:defaultValue")
            }

            val banDuration: String?
            if (bundle.containsKey("ban_duration")) {
                banDuration = bundle.getString("ban_duration")
                // A key stored with a null string passes containsKey, so null is checked
                // separately.
                if (banDuration == null) {
                    throw IllegalArgumentException("Argument \"ban_duration\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ban_duration\" is missing and does not have an android:defaultValue")
            }

            val appliedAsOf: Long
            // getLong returns 0 for an absent key, so presence is checked first instead of
            // accepting epoch zero silently.
            if (bundle.containsKey("applied_as_of")) {
                appliedAsOf = bundle.getLong("applied_as_of")
            } else {
                throw IllegalArgumentException("Required argument \"applied_as_of\" is missing and does not have an android:defaultValue")
            }

            val isIndefinite: Boolean
            if (bundle.containsKey("is_indefinite")) {
                isIndefinite = bundle.getBoolean("is_indefinite")
            } else {
                throw IllegalArgumentException("Required argument \"is_indefinite\" is missing and does not have an android:defaultValue")
            }

            return AccountBanFragmentArgs(pendingReview, banDuration, appliedAsOf, isIndefinite)
        }
    }
}
