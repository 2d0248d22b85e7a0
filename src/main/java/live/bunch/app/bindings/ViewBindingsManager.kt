/*
 * Keeps one binding per property key for a single view and ties them to its window attachment. All
 * bindings are bound when the view attaches and unbound when it detaches, and a binding added
 * while attached is bound at once.
 */
package live.bunch.app.bindings

import android.view.View
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus

internal class ViewBindingsManager(private val view: View) {
    private val bindings = mutableMapOf<String, ViewBinding<*, *>>()
    /**
     * Every binding of this view receives this main-thread scope.
     */
    val scope: CoroutineScope = MainScope() + CoroutineName("ViewBinding")

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            bindings.values.forEach { it.bind() }
        }

        override fun onViewDetachedFromWindow(v: View) {
            bindings.values.forEach { it.unbind() }
        }
    }

    init {
        view.addOnAttachStateChangeListener(attachListener)
    }

    /**
     * The old binding under the key is unbound first, so two bindings never drive one property. A
     * non-null windowToken means the view is attached now; otherwise binding waits for
     * onViewAttachedToWindow.
     */
    fun <V : View, T> addBinding(key: String, binding: ViewBinding<V, T>) {
        bindings[key]?.unbind()
        bindings[key] = binding
        if (view.windowToken != null)
            binding.bind()
    }
}
