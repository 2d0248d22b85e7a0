/*
 * Inflates the invite-friends row layout and returns it typed only as a plain ViewBinding.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding

internal class InviteFriendsBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

    /**
     * attachToParent is false, so the row is not added to parent here.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
        AdapterItemInviteFriendsBinding.inflate(inflater, parent, false)

}
