/*
 * Carries the display name for the remove-club-member confirmation; fromBundle reads it from the
 * Bundle's "displayName" string entry.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class ConfirmRemoveClubMemberFragmentArgs(val displayName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmRemoveClubMemberFragmentArgs(bundle.requireStringArg("displayName"))
    }
}
