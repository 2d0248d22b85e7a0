/*
 * Creates the view binding for a loading row. It passes false so the view takes the parent's
 * layout parameters but is not added to it.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemLoadingBinding

class LoadingItemInflater : (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
        AdapterItemLoadingBinding.inflate(inflater, parent, false)

}
