/*
 * Wraps an editor-component preview navigator so that each call records a forward navigation to
 * "ShopEditorComponentPreview" and then passes the same id to the wrapped navigator.
 */
package live.bunch.viewmodel.shop.preview

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.shop.ShopItemId

class ShopEditorComponentPreviewViewModelWithMetricsNavigator(
    private val original: ShopEditorComponentPreviewViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShopEditorComponentPreviewViewModel.Navigator {

    override fun navigateToEditorComponentPreview(id: ShopItemId) {
        forwardNavigationTracker.navigatingTo("ShopEditorComponentPreview")
        original.navigateToEditorComponentPreview(id = id)
    }
}
