/*
 * Inflates the section-header-with-button layout without attaching it to the parent, and leaves
 * attaching the row to the caller.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemSectionHeaderWithButtonBinding

class ExperiencesSectionHeaderWithButtonViewFactory :
    (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemSectionHeaderWithButtonBinding.inflate(inflater, parent, false)

}
