package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

/**
 * Header views hold no per-item state to release, so recycling does nothing.
 */
class YourClubsHeaderRecycler : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        // Nothing to do on recycle.
    }
}
