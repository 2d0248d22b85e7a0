package live.bunch.viewmodel.lists

/**
 * A list row that says why a section has no items.
 */
interface ListEmptyItemViewModel {
    val message: String
}
