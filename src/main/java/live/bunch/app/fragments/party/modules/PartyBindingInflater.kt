/*
 * Inflates the party list item layout against a parent view group without attaching it to that
 * parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemPartyBinding

internal object PartyBindingInflater: (ViewGroup, LayoutInflater) -> AdapterItemPartyBinding by {vg, li -> AdapterItemPartyBinding.inflate(li, vg, false) }
