/*
 * Selects list entries for the kick-everyone row: true only for a SectionedListItem.Item whose
 * view model is a KickEveryoneViewModel; headers give false.
 */
package live.bunch.app.fragments.party.modules


import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel

internal object KickEveryonePredicate : Function1<Any, Boolean> {
    override fun invoke(value: Any): Boolean {
        return value is SectionedListItem.Item<*> && value.itemViewModel is KickEveryoneViewModel
    }
}
