/*
 * Predicate telling whether a list entry is a header for a club details section; items and other
 * values give false.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

object SectionHeaderTypeMatcher : (Any) -> Boolean {
    override fun invoke(candidate: Any) =
        candidate is SectionedListItem.Header<*> &&
                candidate.sectionViewModel is ClubDetailsViewModel.SectionViewModel
}
