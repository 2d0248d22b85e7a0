package live.bunch.app.fragments.clubs

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

class SectionHeaderBinder(
    private val fragment: ClubDetailsFragment,
) : (SectionedListItem.Header<*>, ViewBinding) -> Unit {

    override fun invoke(
        item: SectionedListItem.Header<*>,
        binding: ViewBinding,
    ) {
        // Safe only for items passed by the matcher; any other section view model type throws
        // below.
        val viewModel = item.sectionViewModel as ClubDetailsViewModel.SectionViewModel
        (binding as AdapterItemSectionHeaderBinding).root.bindText(
            flow = when (viewModel) {
                is ClubDetailsViewModel.HereNowSectionViewModel -> combine(
                    flow = fragment.viewModel.activeCount,
                    flow2 = fragment.viewModel.totalMemberCount,
                    transform = HereNowCountLabel(fragment),
                )
                is ClubDetailsViewModel.NotHereSectionViewModel -> combine(
                    flow = fragment.viewModel.inactiveCount,
                    flow2 = fragment.viewModel.totalMemberCount,
                    transform = NotHereCountLabel(fragment),
                )
                else -> throw IllegalStateException()
            },
        )
    }
}
