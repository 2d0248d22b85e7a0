/*
 * Binding callback for section headers that does nothing with the binding.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

class SectionHeaderBindingCallback : (ViewBinding) -> Unit {
  override fun invoke(binding: ViewBinding) {
  }
}
