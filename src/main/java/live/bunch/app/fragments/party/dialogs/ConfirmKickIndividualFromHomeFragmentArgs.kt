/*
 * Holds the kick-confirmation dialog's one string navigation argument, name, read from its Bundle.
 */
package live.bunch.app.fragments.party.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class ConfirmKickIndividualFromHomeFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmKickIndividualFromHomeFragmentArgs(bundle.requireStringArg("name"))
    }
}
