package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.fragments.standard.requireStringArg

data class ConfirmRemoveClubMemberFragmentArgs(val displayName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmRemoveClubMemberFragmentArgs =
            ConfirmRemoveClubMemberFragmentArgs(bundle.requireStringArg("displayName"))
    }
}
