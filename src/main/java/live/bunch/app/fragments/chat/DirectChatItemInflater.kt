/*
 * Creates the view binding for one direct chat row by inflating its layout.
 */
package live.bunch.app.fragments.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemDirectChatBinding

internal class DirectChatItemInflater :
    (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        // Passing false uses parent for layout params without attaching the row; the caller
        // attaches it.
        return AdapterItemDirectChatBinding.inflate(inflater, parent, false)
    }
}
