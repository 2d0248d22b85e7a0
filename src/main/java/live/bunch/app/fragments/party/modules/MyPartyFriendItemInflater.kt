/*
 * Inflates the friend row layout into its binding; attachToRoot is false, so the parent only
 * supplies layout params and the view is left unattached.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemFriendBinding

internal object MyPartyFriendItemInflater :
    Function2<ViewGroup, LayoutInflater, AdapterItemFriendBinding> {
  public override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemFriendBinding
      = AdapterItemFriendBinding.inflate(inflater, parent, false)
}
