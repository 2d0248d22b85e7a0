/*
 * Inflates the section header layout into a binding without attaching it to parent. The parent
 * only supplies layout params, and attaching the view is left to the caller.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding

class SectionHeaderInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)
    }
}
