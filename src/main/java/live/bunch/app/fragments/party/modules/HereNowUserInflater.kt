/*
 * Inflates a here-now user row binding, using the parent for layout parameters but not attaching
 * to it, which leaves attachment to the caller.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup


import live.bunch.unicorn.databinding.AdapterItemHereNowUserBinding

internal object HereNowUserInflater : Function2<ViewGroup, LayoutInflater, AdapterItemHereNowUserBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemHereNowUserBinding.inflate(inflater, parent, false)
}
