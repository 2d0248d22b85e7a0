/*
 * A binding action that ignores its binding and does nothing.
 */
package live.bunch.app.fragments.rewards

import androidx.viewbinding.ViewBinding

class NoOpBindingAction : Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) = Unit
}
