/*
 * Drives a RecyclerView from a plain list of items, where each registered view type supplies a
 * predicate, a binding factory, a bind step and a recycle step. Registration order gives each type
 * its integer id. getItemViewType picks the first matching predicate, and that id then finds the
 * factory in onCreateViewHolder and the bind and recycle steps later. updateItems diffs the old
 * list against the new one with DiffableDiffCallback and dispatches the changes. Register view
 * types before items that need them arrive.
 */
package live.bunch.app.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

class StandardRecyclerViewAdapter: RecyclerView.Adapter<StandardRecyclerViewAdapter.ViewHolder>() {

    private val viewTypeMap = mutableMapOf<Int, ViewTypeTuple<Any, ViewBinding>>()
    private val viewTypeList = mutableListOf<ViewTypeTuple<Any, ViewBinding>>()

    fun <ItemType: Any, BindingType: ViewBinding> addViewType(
        itemClass: KClass<ItemType>,
        createViewBinding: (ViewGroup, LayoutInflater) -> BindingType,
        bindView: (ItemType, BindingType) -> Unit,
        onViewRecycled: (BindingType) -> Unit = {},
    ) {
        // The cast erases the item and binding types, so bindView relies on the predicate having
        // matched an ItemType instance.
        @Suppress("UNCHECKED_CAST")
        val tuple = ViewTypeTuple(
            predicate = { item: Any -> itemClass.isInstance(item) },
            createViewBinding = createViewBinding,
            bindView = bindView,
            onViewRecycled = onViewRecycled,
        ) as ViewTypeTuple<Any, ViewBinding>

        // The id is the list size before adding, so map key and list index stay equal: the first
        // registration gets 0, the second 1.
        viewTypeMap[viewTypeList.size] = tuple
        viewTypeList.add(tuple)
    }

    /**
     * Use this overload when the item's class alone cannot choose the view; the predicate should
     * accept only items that bindView can take as ItemType.
     */
    fun <ItemType, BindingType: ViewBinding> addViewType(
        predicate: (Any) -> Boolean,
        createViewBinding: (ViewGroup, LayoutInflater) -> BindingType,
        bindView: (ItemType, BindingType) -> Unit,
        onViewRecycled: (BindingType) -> Unit = {},
    ) {
        @Suppress("UNCHECKED_CAST")
        val tuple = ViewTypeTuple(
            predicate = predicate,
            createViewBinding = createViewBinding,
            bindView = bindView,
            onViewRecycled = onViewRecycled,
        ) as ViewTypeTuple<Any, ViewBinding>

        viewTypeMap[viewTypeList.size] = tuple
        viewTypeList.add(tuple)
    }

    class ViewTypeTuple<ItemType, BindingType: ViewBinding>(
        val predicate: (Any) -> Boolean,
        val createViewBinding: (ViewGroup, LayoutInflater) -> BindingType,
        val bindView: (ItemType, BindingType) -> Unit,
        val onViewRecycled: (BindingType) -> Unit,
    )

    class ViewHolder(val binding: ViewBinding, val viewTypeId: Int): RecyclerView.ViewHolder(binding.root)

    private var items: List<Any> = listOf()

    private fun setItems(value: List<Any>) {
        val oldItems = items
        items = value
        /**
         * calculateDiff runs on the calling thread and compares the old and new lists.
         */
        DiffUtil.calculateDiff(DiffableDiffCallback(oldItems, items)).dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // When several predicates match, the earliest registration wins; an item matching none
        // throws.
        val viewType = viewTypeList.withIndex().firstOrNull { it.value.predicate(item) }
            ?: throw Exception("No view for item $item")

        return viewType.index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewTypeTuple =
            viewTypeMap[viewType] ?: throw Exception()
        val view = LayoutInflater.from(parent.context)
        val binding = viewTypeTuple.createViewBinding(parent, view)
        return ViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // The id stored at creation selects the same tuple that built this binding, so bindView
        // gets the binding type it expects.
        val viewTypeId = holder.viewTypeId
        val viewTypeTuple = viewTypeMap[viewTypeId]!!

        val item = items[position]

        viewTypeTuple.bindView(item, binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        val binding = holder.binding

        val viewTypeId = holder.viewTypeId
        val viewTypeTuple = viewTypeMap[viewTypeId]!!

        viewTypeTuple.onViewRecycled(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(items: List<Any>) {
        setItems(items)
    }
}
