/*
 * Navigation arguments for the status profile screen: the accountId string, read from a bundle
 * through requireStringArg.
 */
package live.bunch.app.fragments.profile

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class ViewStatusProfileFragmentArgs(val accountId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ViewStatusProfileFragmentArgs(bundle.requireStringArg("accountId"))
    }
}
