/*
 * Keeps only sectioned list items whose view model is a party item; any other value, of any type,
 * is rejected.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel

internal object PartyItemFilter : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean =
            it is SectionedListItem.Item<*> && it.itemViewModel is ContextualHomeViewModel.PartyItemViewModel
}
