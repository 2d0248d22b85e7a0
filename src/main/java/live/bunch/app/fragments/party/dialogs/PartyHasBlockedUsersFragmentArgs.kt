/*
 * Holds the party id navigation argument for the blocked-users dialog and rebuilds it from a
 * Bundle. Reading fails fast when the id is absent.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PartyHasBlockedUsersFragmentArgs(
    public val partyId: String,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PartyHasBlockedUsersFragmentArgs {
            bundle.classLoader = PartyHasBlockedUsersFragmentArgs::class.java.classLoader
            val __partyId : String?
            if (bundle.containsKey("partyId")) {
                __partyId = bundle.getString("partyId")
                if (__partyId == null) {
                    throw IllegalArgumentException("Argument \"partyId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partyId\" is missing and does not have an android:defaultValue")
            }
            return PartyHasBlockedUsersFragmentArgs(__partyId)
        }
    }
}
