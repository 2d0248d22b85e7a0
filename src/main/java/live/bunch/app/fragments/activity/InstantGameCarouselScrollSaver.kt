/*
 * Casts the row binding to the instant-game carousel type and asks its nested recycler view to
 * save its scroll position.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityInstantGameCarouselBinding

class InstantGameCarouselScrollSaver : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        val carouselBinding = binding as AdapterItemActivityInstantGameCarouselBinding
        carouselBinding.recyclerView.saveScrollPosition()
    }
}
