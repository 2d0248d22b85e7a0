/*
 * Wraps an experiments-viewer view model and its item view models so that each reports screen
 * metadata under a dot-separated path. Each wrapper adds its own segment to the parent path and
 * gives the resulting metadata to the wrapped object if that object accepts it. It then forwards
 * flows and keys. Items are passed through wrapAnyViewModel with this screen's path, so nested
 * wrappers extend it.
 */
package live.bunch.viewmodel.development

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapAnyViewModel

//Wrapper around an actual view model, which sets up metrics tracking of user actions.
class ExperimentsViewerViewModelWithMetrics(
    private val original: ExperimentsViewerViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ExperimentsViewerViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives just the segment. A parent of "Main" gives "Main.ExperimentsViewer".
     */
    private val path: String = if (parentPath.isEmpty())
        "ExperimentsViewer"
    else "$parentPath.ExperimentsViewer"

    /**
     * This block must follow the path declaration, because the metadata getter reads path and
     * initialisers run in declaration order. An original that is not ScreenMetadataAware is left
     * untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    // Each emitted item is wrapped so that it reports metrics under this screen's path.
    override val items: Flow<List<ExperimentsViewerViewModel.ExperimentItemViewModel>> by lazy {
        original.items.map { items ->
            items.map {
                // The cast throws ClassCastException if the returned wrapper is not an
                // ExperimentItemViewModel. Every emission re-wraps all items, creating fresh wrappers.
                wrapAnyViewModel(it, userActionTracker, instanceId, path) as
                        ExperimentsViewerViewModel.ExperimentItemViewModel
            }
        }
    }

    /**
     * The metadata is rebuilt on every read. For "Main.Home.ExperimentsViewer", name is
     * "ExperimentsViewer" and moduleName is "Main". With no parent, both are "ExperimentsViewer".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )


    class ExperimentItemViewModelWithMetrics(
        private val original: ExperimentsViewerViewModel.ExperimentItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ExperimentsViewerViewModel.ExperimentItemViewModel, ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty())
            "ExperimentItem"
        else "$parentPath.ExperimentItem"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        // Because of lazy, the mapped Flow is built on first access and the same instance is
        // returned afterwards.
        override val name: Flow<String> by lazy {
            original.name.map { it }
        }

        override val value: Flow<String> by lazy {
            original.value.map { it }
        }

        // Copying value
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

    }

    class ItemViewModelWithMetrics(
        private val original: ExperimentsViewerViewModel.ItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : ExperimentsViewerViewModel.ItemViewModel, ScreenMetadataProvider {
        private val path: String = if (parentPath.isEmpty())
            "Item"
        else "$parentPath.Item"

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        // Copying value
        override val diffableKey: DiffableKey by lazy {
            original.diffableKey
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

    }

}
