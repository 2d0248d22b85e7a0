/*
 * Inflates a kick-everyone row binding, using the parent for layout parameters but not attaching
 * to it, which leaves attachment to the caller.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup


import live.bunch.unicorn.databinding.AdapterItemKickEveryoneBinding

internal object KickEveryoneInflater : Function2<ViewGroup, LayoutInflater, AdapterItemKickEveryoneBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemKickEveryoneBinding.inflate(inflater, parent, false)
}
