package live.bunch.app.fragments.contacts_matching

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.fragments.standard.requireStringArg

data class ContactsMatchingConfirmCodeFragmentArgs(val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsMatchingConfirmCodeFragmentArgs =
            ContactsMatchingConfirmCodeFragmentArgs(bundle.requireStringArg("phone_number"))
    }
}
