/*
 * Carries the friend creation token as a navigation argument and rebuilds it from a Bundle stored
 * under the key friend_creation_token.
 */
package live.bunch.app.fragments.onboarding.deep_links

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeepLinkContactInvitationReceivedFragmentArgs(
    public val friendCreationToken: String,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DeepLinkContactInvitationReceivedFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = DeepLinkContactInvitationReceivedFragmentArgs::class.java.classLoader
            val __friendCreationToken : String?
            if (bundle.containsKey("friend_creation_token")) {
                __friendCreationToken = bundle.getString("friend_creation_token")
                if (__friendCreationToken == null) {
                    throw IllegalArgumentException("Argument \"friend_creation_token\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"friend_creation_token\" is missing and does not have an android:defaultValue")
            }
            return DeepLinkContactInvitationReceivedFragmentArgs(__friendCreationToken)
        }
    }
}
