/*
 * Navigation arguments for the system dialog: its type as a string, read from a bundle through
 * requireStringArg.
 */
package live.bunch.app.fragments.standard

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class SystemDialogFragmentArgs(val type: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SystemDialogFragmentArgs(bundle.requireStringArg("type"))
    }
}
