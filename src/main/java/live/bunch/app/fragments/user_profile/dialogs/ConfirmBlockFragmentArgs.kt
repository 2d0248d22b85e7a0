/*
 * Navigation arguments for the block confirmation dialog: the name string, read through
 * requireStringArg.
 */
package live.bunch.app.fragments.user_profile.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class ConfirmBlockFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmBlockFragmentArgs(bundle.requireStringArg("name"))
    }
}
