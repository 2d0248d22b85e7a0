/*
 * Inflates the club chat row binding, using parent for layout params without attaching, leaving
 * the view to be added by the caller.
 */
package live.bunch.app.fragments.clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemClubChatBinding

internal class ClubChatInflater : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemClubChatBinding.inflate(inflater, parent, false)
    }
}
