/*
 * Extension functions that keep a ViewGroup's children in step with a Flow. bindChildren drops the
 * index and delegates to bindChildrenIndexed, which rebuilds the children from each emitted list.
 * bindSingleChildVisibility turns one item stream into a visibility flag for each child.
 */
package live.bunch.app.bindings

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

fun <ItemType> ViewGroup.bindChildren(
  itemsFlow: Flow<List<ItemType>>,
  afterUpdate: () -> Unit = {},
  itemToView: (ItemType) -> View,
) {
  bindChildrenIndexed(
    itemsFlow,
    afterUpdate,
  ) { _, item -> itemToView(item) }
}

fun <ItemType> ViewGroup.bindChildrenIndexed(
  itemsFlow: Flow<List<ItemType>>,
  afterUpdate: () -> Unit = {},
  itemToView: (Int, ItemType) -> View,
) {
  bindProperty(this, "children", itemsFlow) { items ->
    removeAllViews()
    items.forEachIndexed { index, item ->
      val view = itemToView(index, item)
      addView(view)
    }
    // Runs once per emission, after every view from that list has been added.
    afterUpdate()
  }
}

fun <T> ViewGroup.bindSingleChildVisibility(
  itemsMap: Map<T, View>,
  item: Flow<T?>,
  useInvisibility: Boolean = false,
) {
  // One shared upstream for all children, replaying the latest item.
  val sharedItem = item.shareIn(bindingScope, SharingStarted.WhileSubscribed(), 1)
  // Only children present at bind time get a binding; an item absent from itemsMap matches no
  // child.
  children.forEach { child ->
    if (useInvisibility) {
      child.bindInvisible(
        sharedItem.map { itemsMap[it] != child },
      )
    } else {
      child.bindVisible(
        sharedItem.map { itemsMap[it] == child },
      )
    }
  }
}
