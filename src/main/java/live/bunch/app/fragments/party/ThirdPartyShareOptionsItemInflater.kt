/*
 * Inflates the third-party share options layout, the view used for carousel items, and returns its
 * generated binding.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionsBinding

class ThirdPartyShareOptionsItemInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // The parent supplies layout params, while false leaves attaching the view to the caller.
        return AdapterItemThirdPartyShareOptionsBinding.inflate(inflater, parent, false)
    }
}
