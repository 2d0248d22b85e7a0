package live.bunch.viewmodel.lists

/**
 * The row closing a list.
 */
interface ListFooterItemViewModel
