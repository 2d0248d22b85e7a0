/*
 * Inflates section header bindings for list rows. Passing false uses the parent's layout
 * parameters without attaching the view to the parent.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding

internal object SectionHeaderBindingFactory : (ViewGroup, LayoutInflater) -> AdapterItemSectionHeaderBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)
}
