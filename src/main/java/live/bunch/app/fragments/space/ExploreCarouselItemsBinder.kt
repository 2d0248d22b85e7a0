/*
 * Registers three carousel item kinds with a StandardRecyclerViewAdapter, each keyed by its
 * view-model class and paired with an inflater and a bind function. An instance is used as a plain
 * function and applied to the adapter once, after which each item's view-model class decides which
 * layout and binder it gets. Only the default club card reads the shared content binding, which it
 * uses to build its member-count text.
 */
package live.bunch.app.fragments.space

import android.view.ViewOutlineProvider
import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemNewClubCarouselItemBinding
import live.bunch.unicorn.databinding.AdapterItemWantToStartClubCarouselBinding
import live.bunch.unicorn.databinding.ViewExploreContentBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel.DefaultClubCarouselItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.NewClubCarouselItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.WantToStartClubCarouselItemViewModel

internal class ExploreCarouselItemsBinder(
    private val contentBinding: ViewExploreContentBinding,
) : (StandardRecyclerViewAdapter) -> Unit {

    override fun invoke(bindItems: StandardRecyclerViewAdapter) {
        bindItems.addViewType(
            DefaultClubCarouselItemViewModel::class,
            DefaultClubCarouselInflater,
            { viewModel, binding ->
                binding.root.setOnClickListener(DefaultClubCarouselClickListener(viewModel))
                binding.clubLogo.bindClubIcon(viewModel.icon)
                binding.clubNameTextView.bindText(viewModel.name)
                // The description comes from two flows, so it changes whenever either the online
                // count or the total member count changes; the transform receives the latest value
                // of each.
                binding.clubDescriptionTextView.bindText(
                    combine(viewModel.onlineMembers, viewModel.members, ClubMemberCountTransform(contentBinding))
                )
            },
        )
        bindItems.addViewType(
            NewClubCarouselItemViewModel::class,
            { parent, inflater -> AdapterItemNewClubCarouselItemBinding.inflate(inflater, parent, false) },
            { viewModel, binding ->
                binding.root.setOnClickListener { viewModel.onItemTapped() }
            },
        )
        bindItems.addViewType(
            WantToStartClubCarouselItemViewModel::class,
            { parent, inflater -> AdapterItemWantToStartClubCarouselBinding.inflate(inflater, parent, false) },
            { viewModel, binding ->
                binding.root.outlineProvider = ViewOutlineProvider.BACKGROUND
                binding.root.clipToOutline = true
                binding.root.setOnClickListener { viewModel.onItemTapped() }
            },
        )
    }

}
