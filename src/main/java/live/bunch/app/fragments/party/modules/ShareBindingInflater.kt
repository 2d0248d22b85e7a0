/*
 * Inflates the share row's view binding for a parent group; the parent supplies layout params, and
 * attaching the view is left to the caller.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemPartyMyPartyModuleShareBinding

internal object ShareBindingInflater : (ViewGroup, LayoutInflater) -> AdapterItemPartyMyPartyModuleShareBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemPartyMyPartyModuleShareBinding =
        AdapterItemPartyMyPartyModuleShareBinding.inflate(inflater, parent, false)
}
