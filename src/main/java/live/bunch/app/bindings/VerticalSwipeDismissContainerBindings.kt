/*
 * Binds a flow of items to a VerticalSwipeDismissContainer, so each emitted item replaces the
 * current children with a view built by itemToView, with both changes animated.
 */
package live.bunch.app.bindings

import android.view.View
import kotlinx.coroutines.flow.Flow
import live.bunch.palette.components.VerticalSwipeDismissContainer

fun <ItemType> VerticalSwipeDismissContainer.bindSingleAnimatedItem(
        itemFlow: Flow<ItemType>,
        afterUpdate: () -> Unit = {},
        itemToView: (VerticalSwipeDismissContainer, ItemType & Any) -> View
) {
    bindProperty(this, "singleitem", itemFlow,
            applyProperty = { item ->
                // Animate out every current child before showing the new item
                for (i in 0 until childCount) {
                    val child = getChildAt(i) ?: continue
                    removeViewWithAnimation(child)
                }
                if (item != null) {
                    val newView = itemToView(this, item)
                    addViewWithAnimation(newView)
                }
                afterUpdate()
            }
    )
}
