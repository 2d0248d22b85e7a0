/*
 * Inflates the large header-with-button row under the given parent without attaching it, producing
 * the binding type that SearchFriendsHeaderWithButtonBinder casts to.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeWithButtonBinding

class LargeSectionHeaderWithButtonBindingFactory :
    (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
        AdapterItemSectionHeaderLargeWithButtonBinding.inflate(inflater, parent, false)
}
