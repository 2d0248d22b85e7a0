/*
 * Binding callback for list items that leaves the binding untouched.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

class ItemBindingCallback : (ViewBinding) -> Unit {
  override fun invoke(binding: ViewBinding) {
  }
}
