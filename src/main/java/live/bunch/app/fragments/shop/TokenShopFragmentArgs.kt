/*
 * Navigation arguments for the token shop screen: the source string, read through
 * requireStringArg.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class TokenShopFragmentArgs(val source: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TokenShopFragmentArgs(bundle.requireStringArg("source"))
    }
}
