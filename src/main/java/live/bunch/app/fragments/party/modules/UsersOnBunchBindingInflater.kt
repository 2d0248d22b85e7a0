/*
 * Creates the user row binding, using the parent for layout params without attaching to it, so the
 * caller does the attaching.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemUserOnBunchBinding

internal object UsersOnBunchBindingInflater : (ViewGroup, LayoutInflater) -> AdapterItemUserOnBunchBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemUserOnBunchBinding =
        AdapterItemUserOnBunchBinding.inflate(inflater, parent, false)
}
