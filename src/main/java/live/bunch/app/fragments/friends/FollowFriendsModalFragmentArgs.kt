/*
 * Carries the account, destination space instance and optional party identifiers for the
 * follow-friends modal, and parses them from a Bundle. Keys are checked in order, and the first
 * problem throws IllegalArgumentException, so a bad bundle never yields a partly filled object.
 */
package live.bunch.app.fragments.friends

import android.os.Bundle
import androidx.navigation.NavArgs

data class FollowFriendsModalFragmentArgs(
    val accountId: String,
    val destinationSpaceInstanceId: String,
    val destinationPartyId: String?
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowFriendsModalFragmentArgs {
            bundle.classLoader = FollowFriendsModalFragmentArgs::class.java.classLoader
            val __accountId : String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                // A key that is present but null is rejected here, separately from the missing-key
                // error. For example, a bundle with accountId mapped to null fails on this line.
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            val __destinationSpaceInstanceId : String?
            if (bundle.containsKey("destinationSpaceInstanceId")) {
                __destinationSpaceInstanceId = bundle.getString("destinationSpaceInstanceId")
                if (__destinationSpaceInstanceId == null) {
                    throw IllegalArgumentException("Argument \"destinationSpaceInstanceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destinationSpaceInstanceId\" is missing and does not have an android:defaultValue")
            }
            val __destinationPartyId : String?
            if (bundle.containsKey("destinationPartyId")) {
                // All three keys are required, yet only this one may hold null. A caller with no
                // party must still put the key, with a null value.
                __destinationPartyId = bundle.getString("destinationPartyId")
            } else {
                throw IllegalArgumentException("Required argument \"destinationPartyId\" is missing and does not have an android:defaultValue")
            }
            // Nulls are already ruled out for the first two values, so they pass as non-null
            // String.
            return FollowFriendsModalFragmentArgs(__accountId, __destinationSpaceInstanceId, __destinationPartyId)
        }
    }
}
