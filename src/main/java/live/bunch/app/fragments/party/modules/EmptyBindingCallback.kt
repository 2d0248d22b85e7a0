/*
 * A no-op callback that can stand wherever a Function1<ViewBinding, Unit> is required.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

internal object EmptyBindingCallback :
    Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
        // Intentionally does nothing.
    }
}
