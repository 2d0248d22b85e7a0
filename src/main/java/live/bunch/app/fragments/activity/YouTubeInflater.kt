/*
 * Inflates the YouTube row binding, detached from parent, and sets up the button once at
 * inflation.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemActivityYoutubeBinding

class YouTubeInflater : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemActivityYoutubeBinding.inflate(inflater, parent, false).apply {
            // Clipping the button to its outline happens once per inflated view rather than on
            // every bind.
            button.clipToOutline = true
        }
    }
}
