/*
 * Inflates the game carousel row layout for the given parent and returns its binding without
 * attaching the view, since false is passed.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityGameCarouselBinding

class GameCarouselInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemActivityGameCarouselBinding.inflate(inflater, parent, false)
    }
}
