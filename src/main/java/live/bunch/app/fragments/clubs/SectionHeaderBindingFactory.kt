/*
 * Inflates the section header layout for a list adapter. The parent only supplies layout params,
 * since attachToParent is false and the list adds the view itself.
 */
package live.bunch.app.fragments.clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding

object SectionHeaderBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater,
    ) = AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)
}
