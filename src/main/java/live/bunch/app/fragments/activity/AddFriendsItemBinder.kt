/*
 * Binds an add-friends carousel item by sending taps on the whole item to its view model; being a
 * stateless object, one instance serves every item.
 */
package live.bunch.app.fragments.activity

import kotlin.Unit
import kotlin.jvm.functions.Function2
import live.bunch.unicorn.databinding.AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

private object AddFriendsItemBinder : Function2<SelectActivityViewModel.AddFriendsItemViewModel, AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding, Unit> {

    override fun invoke(
        viewModel: SelectActivityViewModel.AddFriendsItemViewModel,
        binding: AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding,
    ) {
        // Binding again replaces the previous listener on a reused view.
        binding.root.setOnClickListener { viewModel.onItemTapped() }
    }
}
