/*
 * Runs when an instant game carousel row is recycled, casting its binding and asking the root view
 * to save its scroll position.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityInstantGameCarouselBinding

class InstantGameCarouselRecycler : Function1<ViewBinding, Unit> {

    override fun invoke(binding: ViewBinding) {
        with(binding as AdapterItemActivityInstantGameCarouselBinding) {
            root.saveScrollPosition()
        }
    }

}
