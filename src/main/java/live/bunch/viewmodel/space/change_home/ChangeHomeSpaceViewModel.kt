/*
 * Declares the contract for a screen that chooses a home space: state arrives as flows of
 * sections, items and save-button state, while user taps come back through onSaveTapped and
 * onItemTapped.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface ChangeHomeSpaceViewModel {

	val sections: Flow<List<SectionViewModel>>

	val isSaveButtonLoading: Flow<Boolean>

	val isSaveButtonEnabled: Flow<Boolean>

	val saveButtonStyle: Flow<SaveButtonStyle>

	fun onSaveTapped()

	/**
	 * The only two values saveButtonStyle can emit.
	 */
	enum class SaveButtonStyle { CUSTOMIZE, SAVE_AND_CUSTOMIZE }

	interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable

	interface ItemViewModel : Diffable {

		val isFocused: Flow<Boolean>
	}

	interface DefaultHomeSpacesSectionViewModel : SectionViewModel {

		override val items: Flow<List<ItemViewModel>>
	}

	interface HomeSpaceItemViewModel : ItemViewModel {

		val iconUrl: Flow<URL?>

		val isSelected: Flow<Boolean>

		val isLockIconVisible: Flow<Boolean>

		fun onItemTapped()
	}

	interface Navigator {

		/**
		 * focusedMapId is nullable, so a caller can navigate without focusing any map.
		 */
		fun navigateToChangeHomeSpace(focusedMapId: AssetId?)
	}
}
