/*
 * Inflates the friend row layout, with the parent supplying layout parameters but the view left
 * unattached for the caller to add.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemFriendBinding

class FriendItemBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemFriendBinding.inflate(inflater, parent, false)
}
