/*
 * Binding callback that ignores the given view binding and returns Unit.
 */
package live.bunch.app.fragments.onboarding

import androidx.viewbinding.ViewBinding

class NoOpBindingCallback : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) = Unit
}
