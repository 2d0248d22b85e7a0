/*
 * Predicate that picks out list entries holding the invite-new-members row.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

object InviteNewMembersItemMatcher : (Any) -> Boolean {
    /**
     * Headers, other item types and non-list values all yield false.
     */
    override fun invoke(candidate: Any) =
        candidate is SectionedListItem.Item<*> &&
                candidate.itemViewModel is ClubDetailsViewModel.InviteNewMembersItemViewModel
}
