/*
 * Inflates the friend-request invite row into its binding, taking the parent first and the
 * inflater second, and does not attach the view to the parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemPartyNotificationModuleInviteBinding

internal object InviteBindingInflater :
    Function2<ViewGroup, LayoutInflater, AdapterItemPartyNotificationModuleInviteBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemPartyNotificationModuleInviteBinding.inflate(inflater, parent, false)
}
