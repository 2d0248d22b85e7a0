/*
 * Inflates the suggested-friend item binding for an adapter without attaching it. The parent only
 * supplies layout parameters, and the binding is returned as inflated.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSuggestedFriendBinding

internal object SuggestedFriendBindingFactory :
    (ViewGroup, LayoutInflater) -> AdapterItemSuggestedFriendBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemSuggestedFriendBinding {
        val binding: AdapterItemSuggestedFriendBinding =
            AdapterItemSuggestedFriendBinding.inflate(inflater, parent, false)

        return binding
    }
}
