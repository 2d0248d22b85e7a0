package live.bunch.app.bindings

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * One property of a view driven by a flow: while bound, every value the flow emits is applied to
 * the view; unbinding stops the collection.
 */
internal class ViewBinding<V : View, T>(
    private val view: V,
    private val valueFlow: Flow<T>,
    private val scope: CoroutineScope,
    private val install: V.() -> Unit,
    private val uninstall: V.() -> Unit,
    private val applyProperty: V.(value: T) -> Unit
) {
    private var job: Job? = null

    fun bind() {
        if (job != null) return
        view.install()
        job = scope.launch { valueFlow.collect { view.applyProperty(it) } }
    }

    fun unbind() {
        val current = job ?: return
        job = null
        current.cancel()
        view.uninstall()
    }
}
