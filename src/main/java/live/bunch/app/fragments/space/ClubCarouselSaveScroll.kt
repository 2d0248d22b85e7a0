/*
 * Asks the carousel row's root view to save its scroll position; the cast throws if the binding
 * has another layout.
 */
package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemClubCarouselBinding

class ClubCarouselSaveScroll : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        (binding as AdapterItemClubCarouselBinding).root.saveScrollPosition()
    }
}
