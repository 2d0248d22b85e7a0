package live.bunch.app.fragments.standard

import android.os.Bundle
import androidx.navigation.NavArgs

data class SystemDialogFragmentArgs(val type: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SystemDialogFragmentArgs =
            SystemDialogFragmentArgs(bundle.requireStringArg("type"))
    }
}
