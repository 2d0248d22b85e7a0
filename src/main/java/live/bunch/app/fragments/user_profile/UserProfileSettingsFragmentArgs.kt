/*
 * Navigation arguments for the user profile settings screen: the accountId string, read through
 * requireStringArg.
 */
package live.bunch.app.fragments.user_profile

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class UserProfileSettingsFragmentArgs(val accountId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = UserProfileSettingsFragmentArgs(bundle.requireStringArg("accountId"))
    }
}
