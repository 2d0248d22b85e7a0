/*
 * Inflates the view binding for a friend row, passing false so the list, not the inflater,
 * attaches the view to the parent.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import live.bunch.unicorn.databinding.AdapterItemFriendBinding

internal class FriendInflater : Lambda<ViewBinding>(2),
    Function2<ViewGroup, LayoutInflater, ViewBinding> {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
    AdapterItemFriendBinding.inflate(inflater, parent, false)
}
