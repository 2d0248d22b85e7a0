/*
 * Inflates the clubs-access-approved row, but its return type is only ViewBinding.
 * ClubsAccessApprovedItemBinder accepts that type and casts it back to the concrete binding.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemNotificationModuleClubsAccessApprovedBinding

internal object ClubsAccessApprovedBindingInflater :
    Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemNotificationModuleClubsAccessApprovedBinding.inflate(inflater, parent, false)
}
