/*
 * Provides a binding callback that accepts any view binding and does nothing.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

/**
 * No-op binding callback.
 */
class EmptyBindingCallback : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) { /* no-op */ }
}
