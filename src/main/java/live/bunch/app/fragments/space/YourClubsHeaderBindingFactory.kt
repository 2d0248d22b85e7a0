/*
 * Inflates the section-header-with-button layout used for the Your clubs header; false leaves
 * attaching the view to the caller.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemSectionHeaderWithButtonBinding

class YourClubsHeaderBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater,
    ): ViewBinding {
        return AdapterItemSectionHeaderWithButtonBinding.inflate(inflater, parent, false)
    }
}
