package live.bunch.app.fragments.user_profile.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.fragments.standard.requireStringArg

data class ConfirmBlockFragmentArgs(val name: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmBlockFragmentArgs =
            ConfirmBlockFragmentArgs(bundle.requireStringArg("name"))
    }
}
