/*
 * Runs when a carousel row is unbound and calls saveScrollPosition on its inner recyclerView; the
 * cast assumes a carousel row binding.
 */
package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemClubCarouselBinding

class ClubCarouselItemUnbinder : (ViewBinding) -> Unit {

    override fun invoke(binding: ViewBinding) {
        val adapterItemClubCarouselBinding = binding as AdapterItemClubCarouselBinding
        adapterItemClubCarouselBinding.recyclerView.saveScrollPosition()
    }
}
