/*
 * Predicate picking list entries that hold an invite-friend item view model.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel

internal object InviteFriendItemFilter : (Any) -> Boolean {

    /**
     * Non-Item values return false before any view model is read.
     */
    override fun invoke(sectionedListItem: Any): Boolean =
        sectionedListItem is SectionedListItem.Item<*> &&
            sectionedListItem.itemViewModel is ContextualHomeViewModel.InviteFriendItemViewModel
}
