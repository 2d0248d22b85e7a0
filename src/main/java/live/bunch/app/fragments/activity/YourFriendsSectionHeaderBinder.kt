/*
 * Fills the Your Friends header row: it sets the title and the See All button label from string
 * resources, then wires the button to the section's view model.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeWithButtonBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

/**
 * Used to supply the bind callback for the "Your Friends" header on the Select Activity Screen.
 */
public class YourFriendsSectionHeaderBinder(private val contentBinding: ViewSelectActivityContentBinding) :
    (SectionedListItem.Header<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
        // Both casts throw ClassCastException for any other section or layout, so this binder must
        // only receive entries accepted by YourFriendsHeaderPredicate and bindings from
        // YourFriendsSectionHeaderWithButtonInflater.
        val sectionViewModel = item.sectionViewModel
            as SelectActivityViewModel.YourFriendsSectionViewModel
        (binding as AdapterItemSectionHeaderLargeWithButtonBinding).apply {
            header.root.text = contentBinding.getString(R.string.friends_your_friends)
            button.text = contentBinding.getString(R.string.common_see_all)
            button.setOnClickListener(YourFriendsSectionSeeAllListener(sectionViewModel))
        }
    }
}
