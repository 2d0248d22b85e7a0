/*
 * Inflates the contacts-permission-required row layout into a binding. Passing false means parent
 * only supplies layout params, and attaching the view is left to the caller.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemContactsPermissionRequiredBinding

class ContactsPermissionRequiredInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemContactsPermissionRequiredBinding.inflate(inflater, parent, false)
    }
}
