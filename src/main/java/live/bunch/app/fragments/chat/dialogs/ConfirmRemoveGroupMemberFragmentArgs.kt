/*
 * Carries the name for the remove-group-member confirmation; the static fromBundle reads it from
 * the Bundle's "name" string entry.
 */
package live.bunch.app.fragments.chat.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class ConfirmRemoveGroupMemberFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmRemoveGroupMemberFragmentArgs(bundle.requireStringArg("name"))
    }
}
