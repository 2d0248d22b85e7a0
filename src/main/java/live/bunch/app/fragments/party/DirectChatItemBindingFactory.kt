/*
 * Inflates the direct-chat row layout, using the parent for layout parameters while leaving the
 * new view unattached to it.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemDirectChatBinding

class DirectChatItemBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemDirectChatBinding.inflate(inflater, parent, false)
}
