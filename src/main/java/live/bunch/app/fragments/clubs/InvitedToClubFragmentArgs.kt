/*
 * Holds the three navigation arguments of the club invitation sheet and rebuilds them from a
 * Bundle. fromBundle sets the bundle's class loader, then reads each key in turn. clubId and
 * inviter must be present and non-null, while invitationToken must be present but may be null. A
 * missing key or a null required value throws IllegalArgumentException.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle

import androidx.navigation.NavArgs

data class InvitedToClubFragmentArgs(
    val clubId: String,
    val inviter: String,
    val invitationToken: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvitedToClubFragmentArgs {
            bundle.classLoader = InvitedToClubFragmentArgs::class.java.classLoader
            val clubId = if (bundle.containsKey("clubId")) {
                bundle.getString("clubId") ?: throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            val inviter = if (bundle.containsKey("inviter")) {
                bundle.getString("inviter") ?: throw IllegalArgumentException("Argument \"inviter\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"inviter\" is missing and does not have an android:defaultValue")
            // The key must exist even though its value may be null: a bundle holding
            // invitationToken as null gives a null token, but leaving out the key throws.
            val invitationToken = if (bundle.containsKey("invitationToken")) {
                bundle.getString("invitationToken")
            } else throw IllegalArgumentException("Required argument \"invitationToken\" is missing and does not have an android:defaultValue")
            return InvitedToClubFragmentArgs(clubId, inviter, invitationToken)
        }
    }
}
