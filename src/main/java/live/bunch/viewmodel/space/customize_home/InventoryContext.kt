package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceEditorCategoryType

/**
 * Отвечает за инвентарь редактора кастомизации и предоставление его элементов.
 */
interface InventoryContext {

    /**
     * Привязывает контекст к своему инвентарю.
     *
     * @param categories категории инвентаря.
     * @param initialCustomizations начальные кастомизации.
     * @param allSlotDetails информация о слотах.
     */
    fun set(
        categories: SpaceCustomizationEditorCategories,
        initialCustomizations: List<SpaceCustomization>?,
        allSlotDetails: List<SlotDetails>
    )

    /**
     * Возвращает [Flow] с элементами для конкретной подкатегории.
     *
     * @param type тип подкатегории.
     */
    fun editorItems(type: SpaceEditorCategoryType): Flow<List<SpaceCustomizationEditorItem>>

    /**
     * Возвращает [Flow] с цветами для конкретной подкатегории.
     *
     * @param type тип подкатегории.
     */
    fun colorItems(type: SpaceEditorCategoryType): Flow<List<ColorRgba>>
}
