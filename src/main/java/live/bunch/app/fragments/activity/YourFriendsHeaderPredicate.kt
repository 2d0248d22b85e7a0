/*
 * Picks out the Your Friends section header among list entries; any non-header entry, or a header
 * belonging to another section, yields false.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

public object YourFriendsHeaderPredicate : (Any) -> Boolean {

    /**
     * Returns whether [it] refers to the "Your Friends" header of the Select Activity screen.
     */
    override fun invoke(it: Any): Boolean {
        return it is SectionedListItem.Header<*>
            && it.sectionViewModel is SelectActivityViewModel.YourFriendsSectionViewModel
    }
}
