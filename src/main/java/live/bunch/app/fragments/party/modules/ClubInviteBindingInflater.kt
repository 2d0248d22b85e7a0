/*
 * Inflates the club invite notification row into its binding, taking the parent first and the
 * inflater second, and does not attach the view to the parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemClubInviteNotificationBinding

internal object ClubInviteBindingInflater :
    Function2<ViewGroup, LayoutInflater, AdapterItemClubInviteNotificationBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemClubInviteNotificationBinding.inflate(inflater, parent, false)
}
