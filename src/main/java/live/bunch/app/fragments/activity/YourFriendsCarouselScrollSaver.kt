/*
 * Casts the binding to the your-friends carousel row type and saves its nested recycler view's
 * scroll position; other types throw.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemYourFriendsCarouselBinding

class YourFriendsCarouselScrollSaver : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        val carouselBinding = binding as AdapterItemYourFriendsCarouselBinding
        carouselBinding.recyclerView.saveScrollPosition()
    }
}
