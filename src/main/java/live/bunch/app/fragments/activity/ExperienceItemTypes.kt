/*
 * Registers the experience carousel's single row type, pairing its item view-model class with
 * ExperienceInflater to build views and ExperienceBinder to fill them.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal object ExperienceItemTypes : (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(adapter: StandardRecyclerViewAdapter) {
        adapter.addViewType(
            SelectActivityViewModel.ExperienceCarouselItemViewModel::class,
            ExperienceInflater,
            ExperienceBinder
        )
    }
}
