/*
 * Inflates the club carousel row layout inside a list parent and returns it as a plain
 * ViewBinding.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemClubCarouselBinding

class ClubCarouselBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater,
    ): ViewBinding {
        // Passing false uses the parent only for layout params and leaves attaching the view to
        // the caller.
        return AdapterItemClubCarouselBinding.inflate(inflater, parent, false)
    }
}
