/*
 * Wraps a backpack bottom card view model, its sections and its items in decorators that forward
 * every property to the wrapped instance and report taps and swipes to a tracker before
 * delegating. Each wrapper appends its own segment to the parent's dotted path and hands that path
 * to wrapViewModel for each child list element. Screen metadata comes from the path and is pushed
 * into the wrapped object at construction when it accepts it.
 */
package live.bunch.viewmodel.backpack

import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel.BackpackItemViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel.SectionViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.equipment.EquipmentType
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapViewModel

class BackpackBottomCardViewModelWithMetrics(
	private val original: BackpackBottomCardViewModel,
	private val userActionTracker: UserActionTracker,
	private val instanceId: Int,
	parentPath: String,
) : BackpackBottomCardViewModel, ScreenMetadataProvider {

	/**
	 * An empty parent gives "BackpackBottomCard", and "Home" gives "Home.BackpackBottomCard".
	 */
	private val path = if (parentPath.isEmpty()) "BackpackBottomCard" else "$parentPath.BackpackBottomCard"

	/**
	 * Recomputed on each read: for "Home.BackpackBottomCard" it passes "BackpackBottomCard" as the
	 * last segment and "Home" as the first; with no dot, both are the whole path.
	 */
	override val metadata: ScreenMetadata
		get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

	/**
	 * Declared after path, so the metadata read here already sees the built path.
	 */
	init {
		(original as? ScreenMetadataAware)?.setMetadata(metadata)
	}

	/**
	 * Lazy so the mapped flow is built once; each emitted list is rewrapped with this card's path
	 * as parent.
	 */
	override val sections: Flow<List<SectionViewModel>> by lazy {
		original.sections.map { list ->
			list.map { wrapViewModel(it, userActionTracker, instanceId, path) }
		}
	}

	override val spanCount: Flow<Int> by lazy { original.spanCount.map { it } }

	override val diffableKey: DiffableKey by lazy { original.diffableKey }

	override fun onSwipeDownGestured() {
		// Recorded before forwarding, so the action is logged even if the wrapped handler throws.
		userActionTracker.userPerformedAction(metadata, "$path.SwipeDown", UserActionVerb.GESTURED)
		original.onSwipeDownGestured()
	}

	class BackpackItemViewModelWithMetrics(
		private val original: BackpackItemViewModel,
		private val userActionTracker: UserActionTracker,
		private val instanceId: Int,
		parentPath: String,
	) : BackpackItemViewModel, ScreenMetadataProvider {

		private val path = if (parentPath.isEmpty()) "BackpackItem" else "$parentPath.BackpackItem"

		override val metadata: ScreenMetadata
			get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

		init {
			(original as? ScreenMetadataAware)?.setMetadata(metadata)
		}

		override val equipmentType: Flow<EquipmentType> by lazy { original.equipmentType.map { it } }

		override val diffableKey by lazy { original.diffableKey }

		override val itemName: Flow<String> by lazy { original.itemName.map { it } }

		override fun onItemTapped() {
			// With an empty parent path the action name is "BackpackItem.Item".
			userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
			original.onItemTapped()
		}
	}

	class SectionViewModelWithMetrics(
		private val original: SectionViewModel,
		private val userActionTracker: UserActionTracker,
		private val instanceId: Int,
		parentPath: String,
	) : SectionViewModel, ScreenMetadataProvider {

		private val path = if (parentPath.isEmpty()) "Section" else "$parentPath.Section"

		override val metadata: ScreenMetadata
			get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

		init {
			(original as? ScreenMetadataAware)?.setMetadata(metadata)
		}

		override val diffableKey by lazy { original.diffableKey }

		/**
		 * Same wrapping as sections, with paths ending in ".Section" as the items' parent.
		 */
		override val items: Flow<List<BackpackItemViewModel>> by lazy {
			original.items.map { list ->
				list.map { wrapViewModel(it, userActionTracker, instanceId, path) }
			}
		}
	}
}
