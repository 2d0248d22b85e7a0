/*
 * Inflates a section header row with the parent passed but not attached, so the row gets the
 * parent's layout params and the adapter adds the view itself.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding

internal object SectionHeaderInflater : (ViewGroup, LayoutInflater) -> AdapterItemSectionHeaderBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemSectionHeaderBinding {
        return AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)
    }

}
