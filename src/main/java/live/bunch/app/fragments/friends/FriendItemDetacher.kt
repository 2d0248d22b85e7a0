/*
 * Detach callback for friend rows; it does nothing with the binding.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FriendItemDetacher : Lambda<Unit>(1), Function1<ViewBinding, Unit> {
  override fun invoke(binding: ViewBinding) {
    // No-op.
  }
}
