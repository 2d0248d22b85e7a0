/*
 * Binding callback for direct-chat rows that performs no work on the binding.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

class DirectChatBindingCallback : (ViewBinding) -> Unit {
  override fun invoke(binding: ViewBinding) {
  }
}
