/*
 * Creates the find-new-friends row binding, inflating against the parent for layout parameters
 * without adding the view, so the caller attaches it.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemFindNewFriendsBinding

class FindNewFriendsBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
      AdapterItemFindNewFriendsBinding.inflate(inflater, parent, false)
}
