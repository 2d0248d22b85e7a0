/*
 * Binding action that accepts any view binding and does nothing.
 */
package live.bunch.app.fragments.onboarding

import androidx.viewbinding.ViewBinding

class NoOpBindingAction : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) = Unit
}
