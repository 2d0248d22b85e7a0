/*
 * Creates the change-username row by inflating its generated binding from the supplied inflater
 * and parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemNotificationModuleChangeUsernameBinding

class ChangeUsernameInflater :
    Function2<ViewGroup, LayoutInflater, ViewBinding> {
    /**
     * Passing false leaves attaching the view to the list; the parent still supplies layout
     * params.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemNotificationModuleChangeUsernameBinding.inflate(inflater, parent, false)
}
