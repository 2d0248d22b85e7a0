/*
 * Inflates the section-header item binding as a function object for an adapter. The parent only
 * supplies layout parameters, and false leaves attaching the view to the caller.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding

internal object SectionHeaderBindingFactory :
    (ViewGroup, LayoutInflater) -> AdapterItemSectionHeaderBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemSectionHeaderBinding =
        AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)
}
