/*
 * Casts the binding to the other-activity carousel row type and saves its nested recycler view's
 * scroll position; any other binding type throws.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselBinding

class OtherActivityCarouselScrollSaver : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        val carouselBinding = binding as AdapterItemActivityOtherActivityCarouselBinding
        carouselBinding.recyclerView.saveScrollPosition()
    }
}
