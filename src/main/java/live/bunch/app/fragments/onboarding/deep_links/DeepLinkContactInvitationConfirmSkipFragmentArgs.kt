/*
 * Reads the confirm-skip screen's one string navigation argument, name, from a Bundle into an
 * immutable args value.
 */
package live.bunch.app.fragments.onboarding.deep_links

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class DeepLinkContactInvitationConfirmSkipFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DeepLinkContactInvitationConfirmSkipFragmentArgs(bundle.requireStringArg("name"))
    }
}
