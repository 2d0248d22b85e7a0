/*
 * Runs when an experience carousel row is recycled and asks its root view to save the current
 * scroll position.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityExperienceCarouselBinding

class ExperienceCarouselRecycler : Function1<ViewBinding, Unit> {

    override fun invoke(binding: ViewBinding) {
        // The cast throws for any other binding type, so this must only receive experience
        // carousel bindings.
        with(binding as AdapterItemActivityExperienceCarouselBinding) {
            root.saveScrollPosition()
        }
    }

}
