/*
 * Creates the view binding for one invite-friends row by inflating its layout.
 */
package live.bunch.app.fragments.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding

internal class InviteFriendsItemInflater :
    (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // Passing false uses parent for layout params without attaching the row; the caller
        // attaches it.
        return AdapterItemInviteFriendsBinding.inflate(inflater, parent, false)
    }
}
