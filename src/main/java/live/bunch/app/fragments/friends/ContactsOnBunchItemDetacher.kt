/*
 * Detach hook for contacts rows; it does nothing with the binding.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

class ContactsOnBunchItemDetacher : (ViewBinding) -> Unit {

  override fun invoke(binding: ViewBinding) = Unit
}
