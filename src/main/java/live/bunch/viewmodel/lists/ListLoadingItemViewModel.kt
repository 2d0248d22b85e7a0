package live.bunch.viewmodel.lists

/**
 * A list row shown while a section is still loading.
 */
interface ListLoadingItemViewModel
