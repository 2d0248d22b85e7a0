/*
 * Inflates the large section header row against its parent without attaching it, so the parent
 * supplies layout parameters while the list adds the view itself.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeBinding

class LargeSectionHeaderBindingFactory :
    (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
        AdapterItemSectionHeaderLargeBinding.inflate(inflater, parent, false)
}
