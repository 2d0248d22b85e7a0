/*
 * Inflates the invite-new-members row binding, using parent only for layout params and not
 * attaching, so the caller adds the view.
 */
package live.bunch.app.fragments.clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemInviteNewMembersBinding

internal class InviteMembersInflater : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemInviteNewMembersBinding.inflate(inflater, parent, false)
    }
}
