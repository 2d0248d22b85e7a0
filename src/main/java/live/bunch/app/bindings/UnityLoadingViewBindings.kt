/*
 * Drives a UnityLoadingView from flows: one boolean flow starts or stops its loading, another sets
 * its loading text, and each is passed to bindProperty under its own key.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import live.bunch.app.view.UnityLoadingView

fun UnityLoadingView.bindLoading(loading: Flow<Boolean>) {
    // Equal successive values are dropped, so start or stop runs only when the state changes.
    bindProperty(
            view = this,
            propertyKey = "loading",
            valueFlow = loading.distinctUntilChanged(),
            applyProperty = {
                if (it) {
                    start()
                } else {
                    stop()
                }
            }
    )
}

fun UnityLoadingView.bindLoadingText(text: Flow<String>) {
    bindProperty(
            view = this,
            propertyKey = "loadingText",
            valueFlow = text,
            applyProperty = {
                loadingText = it
            }
    )
}
