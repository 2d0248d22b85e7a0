/*
 * Inflates the no-results list item layout against a parent view group without attaching it to
 * that parent.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemNoResultsBinding

internal object NoResultsBindingInflater: (ViewGroup, LayoutInflater) -> AdapterItemNoResultsBinding by {vg, li -> AdapterItemNoResultsBinding.inflate(li, vg, false) }
