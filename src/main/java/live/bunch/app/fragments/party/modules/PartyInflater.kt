/*
 * Inflates the party item binding. Passing false leaves attaching to the caller, while the parent
 * still supplies layout params.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemPartyBinding

object PartyInflater : (ViewGroup, LayoutInflater) -> AdapterItemPartyBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) = AdapterItemPartyBinding.inflate(inflater, parent, false)
}
