/*
 * Inflates the large section header layout that carries a button, passing the parent only for
 * layout params and leaving attachment to the list, since attachToParent is false.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeWithButtonBinding

public class YourFriendsSectionHeaderWithButtonInflater :
    (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemSectionHeaderLargeWithButtonBinding.inflate(inflater, parent, false)
    }
}
