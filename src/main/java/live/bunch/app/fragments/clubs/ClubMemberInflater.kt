/*
 * Inflates the club member row binding, using parent for layout params without attaching, so the
 * caller adds the view itself.
 */
package live.bunch.app.fragments.clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemClubMemberBinding

internal class ClubMemberInflater : Function2<ViewGroup, LayoutInflater, ViewBinding> {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemClubMemberBinding.inflate(inflater, parent, false)
    }
}
