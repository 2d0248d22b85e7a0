/*
 * Inflates the grant-contacts-permission row layout and returns its generated binding for the list
 * to hold.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemGrantContactsPermissionBinding

class GrantContactsPermissionItemInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // The parent supplies layout params, while false leaves attaching the new view to the
        // caller.
        return AdapterItemGrantContactsPermissionBinding.inflate(inflater, parent, false)
    }
}
