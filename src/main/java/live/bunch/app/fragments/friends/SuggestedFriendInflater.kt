/*
 * Inflates the suggested-friend row layout into a binding. The parent supplies layout params, and
 * attaching the view is left to the caller because attachToParent is false.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding

class SuggestedFriendInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemSuggestedFriendBinding.inflate(inflater, parent, false)
    }
}
