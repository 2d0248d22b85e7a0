/*
 * Inflates a friend row binding as a plain two-argument function.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemFriendBinding

internal object FriendItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemFriendBinding {

    /**
     * False keeps the view detached; parent only supplies layout parameters.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemFriendBinding.inflate(inflater, parent, false)
}
