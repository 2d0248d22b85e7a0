/*
 * Binds an experience carousel row by handing the view model's carouselItems to the row's nested
 * recyclerView, with ExperienceItemTypes setting up that inner adapter.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindItems
import live.bunch.unicorn.databinding.AdapterItemActivityExperienceCarouselBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class ExperienceCarouselBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // This cast throws ClassCastException for any other view model, so only rows holding an
        // ExperienceCarouselViewModel may be routed to this binder.
        val viewModel = item.itemViewModel as SelectActivityViewModel.ExperienceCarouselViewModel
        with(binding as AdapterItemActivityExperienceCarouselBinding) {
            recyclerView.bindItems(viewModel.carouselItems, setupAdapter = ExperienceItemTypes)
        }
    }
}
