/*
 * Inflates the plain section header layout without attaching it to the parent and returns its
 * binding.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding

class SectionHeaderViewFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)

}
