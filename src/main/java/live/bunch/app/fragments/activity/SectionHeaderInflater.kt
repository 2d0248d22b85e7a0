/*
 * Inflates the plain large section header layout, using the parent only for layout params and
 * leaving attachment to the list, since attachToParent is false.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeBinding

public class SectionHeaderInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemSectionHeaderLargeBinding.inflate(inflater, parent, false)
    }
}
