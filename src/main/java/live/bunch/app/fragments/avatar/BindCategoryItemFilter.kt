/*
 * A view-type filter that accepts every item, whatever its type or value.
 */
package live.bunch.app.fragments.avatar

internal object BindCategoryItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return true
    }
}
