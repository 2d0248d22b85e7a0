/*
 * Unbinding a local contact row does nothing, so no listeners or flow bindings are cleared here.
 */
package live.bunch.app.fragments.onboarding

import androidx.viewbinding.ViewBinding

internal class LocalContactItemUnbinder : (ViewBinding) -> Unit {

  override fun invoke(binding: ViewBinding) {
    // no-op
  }
}
