/*
 * Selects list entries for the here-now user row: true only for a SectionedListItem.Item whose
 * view model is a BunchUserItemViewModel; headers give false.
 */
package live.bunch.app.fragments.party.modules


import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel

internal object HereNowUserPredicate : Function1<Any, Boolean> {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> && value.itemViewModel is BunchUserItemViewModel
    }
}
