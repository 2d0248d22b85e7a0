/*
 * Casts the binding to the game carousel layout and tells its root to save its scroll position;
 * any other binding throws ClassCastException.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemActivityGameCarouselBinding

class GameCarouselScrollSaver : (ViewBinding) -> Unit {

    override fun invoke(binding: ViewBinding) {
        binding as AdapterItemActivityGameCarouselBinding
        // Saving scroll position.
        binding.root.saveScrollPosition()
    }

}
