/*
 * Binds a kick-everyone list row: the button forwards taps to the row's view model and shows its
 * loading state from that view model's isLoading value.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindLoading
import live.bunch.unicorn.databinding.AdapterItemKickEveryoneBinding
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel

internal object KickEveryoneItemBinder : (SectionedListItem.Item<ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel>, AdapterItemKickEveryoneBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel>, binding: AdapterItemKickEveryoneBinding) {
        // The listener is set on every bind, so a recycled row drops the listener for the item it
        // showed before.
        binding.kickEveryoneButton.setOnClickListener { item.itemViewModel.onKickEveryoneTapped() }
        binding.kickEveryoneButton.bindLoading(item.itemViewModel.isLoading)
    }
}
