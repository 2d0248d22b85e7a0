/*
 * Inflates the suggested-friend row layout and returns its generated binding for the list to hold.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding

class SuggestedFriendItemInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // The parent supplies layout params, while false leaves attaching the view to the caller.
        return AdapterItemSuggestedFriendBinding.inflate(inflater, parent, false)
    }
}
