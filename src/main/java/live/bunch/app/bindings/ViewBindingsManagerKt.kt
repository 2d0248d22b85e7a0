/*
 * Creates a ViewBindingsManager for a view on first use and sends every property binding through
 * it. The manager is cached in the view's tag, so later calls reach the same key map and scope.
 */
package live.bunch.app.bindings

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import live.bunch.group.video.chat.party.games.R

/**
 * A missing tag, or one holding another type, leads to a new manager that overwrites it.
 */
private val View.bindingsManager: ViewBindingsManager
    get() = getTag(R.id.bindings_manager) as? ViewBindingsManager
        ?: ViewBindingsManager(this).also { setTag(R.id.bindings_manager, it) }

val View.bindingScope: CoroutineScope get() = bindingsManager.scope

/**
 * install and uninstall default to no-ops.
 */
fun <V : View, T> bindProperty(
    view: V,
    propertyKey: String,
    valueFlow: Flow<T>,
    install: V.() -> Unit = {},
    uninstall: V.() -> Unit = {},
    applyProperty: V.(value: T) -> Unit
) {
    view.bindingsManager.addBinding(
        propertyKey,
        ViewBinding(
            view = view,
            valueFlow = valueFlow,
            scope = view.bindingsManager.scope,
            install = install,
            uninstall = uninstall,
            applyProperty = applyProperty,
        )
    )
}

/**
 * The receiver compiles to a first parameter, giving this the same JVM signature as the function
 * above, so it needs its own JVM name.
 */
@JvmName("bindPropertyOfReceiver")
fun <V : View, T> V.bindProperty(
    propertyKey: String,
    valueFlow: Flow<T>,
    install: V.() -> Unit = {},
    uninstall: V.() -> Unit = {},
    applyProperty: V.(value: T) -> Unit
) = bindProperty(this, propertyKey, valueFlow, install, uninstall, applyProperty)
