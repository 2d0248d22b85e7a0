/*
 * Detach hook for the find-new-friends row; it does nothing.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

class FindNewFriendsItemDetacher : (ViewBinding) -> Unit {

  override fun invoke(binding: ViewBinding) = Unit
}
