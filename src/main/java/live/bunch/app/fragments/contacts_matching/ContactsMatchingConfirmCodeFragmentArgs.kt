/*
 * Carries the phone number for the contacts-matching code confirmation; fromBundle reads it from
 * the "phone_number" entry, not the property's name.
 */
package live.bunch.app.fragments.contacts_matching

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class ContactsMatchingConfirmCodeFragmentArgs(val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ContactsMatchingConfirmCodeFragmentArgs(bundle.requireStringArg("phone_number"))
    }
}
