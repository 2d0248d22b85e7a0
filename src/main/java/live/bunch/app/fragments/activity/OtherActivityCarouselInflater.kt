/*
 * Builds the view binding for an other-activity carousel row from the given inflater and parent.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselBinding

class OtherActivityCarouselInflater : (ViewGroup, LayoutInflater) -> ViewBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // Passing false leaves the new view unattached so the owning list can attach it.
        return AdapterItemActivityOtherActivityCarouselBinding.inflate(inflater, parent, false)
    }
}
