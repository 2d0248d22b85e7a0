/*
 * Converts each upstream emission into a list of item view models, each passed through
 * wrapViewModel with the subcategory metrics' tracker, instance id and path. The resulting list is
 * then forwarded downstream.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SubCategoryItemsMapCollector(private val downstream: FlowCollector<List<AvatarEditorViewModel.ItemViewModel>>, private val metrics: AvatarEditorViewModelWithMetrics.SubCategoryViewModelWithMetrics) :
    FlowCollector<Any?> {
    /**
     * Suspends until the downstream emit returns, so a slow consumer also holds up the upstream
     * producer. A value that is not a List fails the cast with ClassCastException before anything
     * is emitted.
     */
    override suspend fun emit(value: Any?) {
        return downstream.emit(
            (value as List<AvatarEditorViewModel.ItemViewModel>).map {
                // Each branch calls wrapViewModel on the smart-cast subtype, so a new item kind
                // needs its own branch here.
                when (it) {
                    is AvatarEditorViewModel.SelectableItemViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is AvatarEditorViewModel.SliderItemViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is AvatarEditorViewModel.ColorPickerItemViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    else -> {
                        // Any other element aborts the whole emission before downstream.emit runs,
                        // so no partial list is sent. The message names the three accepted
                        // classes.
                        throw Exception(
                            "Unrecognized view model found.\nPossible types: [${
                                listOf(
                                                AvatarEditorViewModel.SelectableItemViewModel::class.qualifiedName,
                                                AvatarEditorViewModel.SliderItemViewModel::class.qualifiedName,
                                                AvatarEditorViewModel.ColorPickerItemViewModel::class.qualifiedName
                                            ).joinToString(", ")
                            }]."
                        )
                    }
                }
            }
        )
    }

}
