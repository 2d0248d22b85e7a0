/*
 * Inflates the instant game carousel row binding; the false argument keeps the new view detached,
 * with parent used only for layout parameters, so the caller attaches it.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityInstantGameCarouselBinding

class InstantGameCarouselInflater : Function2<ViewGroup, LayoutInflater, ViewBinding> {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemActivityInstantGameCarouselBinding.inflate(inflater, parent, false)
    }

}
