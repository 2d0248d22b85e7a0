/*
 * Inflates the game carousel row layout without attaching it to the parent, and returns the
 * generated binding as a ViewBinding.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemActivityGameCarouselBinding

class GameCarouselViewFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) =
        AdapterItemActivityGameCarouselBinding.inflate(inflater, parent, false)

}
