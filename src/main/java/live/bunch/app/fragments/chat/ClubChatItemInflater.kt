/*
 * Creates the view binding for one club chat row by inflating its layout.
 */
package live.bunch.app.fragments.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemClubChatBinding

internal class ClubChatItemInflater :
    (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // Passing false uses parent for layout params without attaching the row; the caller
        // attaches it.
        return AdapterItemClubChatBinding.inflate(inflater, parent, false)
    }
}
