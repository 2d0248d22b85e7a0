package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.CustomizationData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceEditorCategoryType

/**
 * Отвечает за выбор предметов любой категории из инвентаря.
 */
interface SelectionContext {

    /**
     * Возвращает [Flow] с типом последней открытой юзером подкатегории.
     */
    val lastActivatedSlotSubCategory: Flow<SpaceEditorCategoryType>

    /**
     * Устанавливает активную подкатегорию.
     *
     * @param slotDetails подкатегория.
     */
    fun setActiveSlotDetails(slotDetails: SlotDetails)

    /**
     * Выбирает цвет.
     *
     * @param color цвет.
     * @param type категория цвета.
     */
    fun selectColor(color: ColorRgba, type: SpaceEditorCategoryType)

    /**
     * Возвращает [Flow] с выбранным цветом для конкретной декорации.
     *
     * @param type категория декорации.
     */
    fun selectedColor(type: SpaceEditorCategoryType): Flow<ColorRgba?>

    /**
     * Проверяет, что цвет выбран для категории [type].
     *
     * @param color выбираемый цвет.
     * @param type категория цвета.
     *
     * @return [Flow] с результатом проверки.
     */
    fun isColorSelected(color: ColorRgba, type: SpaceEditorCategoryType): Flow<Boolean>

    /**
     * Выбирает предмет.
     *
     * @param item выбранный предмет.
     * @param type категория предмета.
     */
    fun selectItem(item: SpaceCustomizationEditorItem, type: SpaceEditorCategoryType)

    /**
     * Возвращает [Flow] с выбранной декорацией.
     *
     * @param type категория декорации.
     */
    fun selectedItemCustomization(type: SpaceEditorCategoryType): Flow<CustomizationData?>

    /**
     * Проверяет, что предмет выбран для кастомизации.
     *
     * @param item выбираемый предмет.
     * @param type категория предмета.
     *
     * @return [Flow] с результатом проверки.
     */
    fun isItemSelected(item: SpaceCustomizationEditorItem, type: SpaceEditorCategoryType): Flow<Boolean>

    /**
     * Проверяет, что текущий активный слот имеет подкатегорию [type].
     *
     * @param type тип подкатегории.
     *
     * @return [Flow] с результатом проверки.
     */
    fun hasActiveSlotDetails(type: SpaceEditorCategoryType): Flow<Boolean>
}
