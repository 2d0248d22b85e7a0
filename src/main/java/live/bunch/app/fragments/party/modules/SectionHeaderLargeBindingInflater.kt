/*
 * Inflates the large section header row into its binding; the parent supplies layout params, and
 * the false flag leaves attaching to the caller.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeBinding

internal object SectionHeaderLargeBindingInflater :
    Function2<ViewGroup, LayoutInflater, AdapterItemSectionHeaderLargeBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemSectionHeaderLargeBinding.inflate(inflater, parent, false)
}
