package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow

import live.bunch.model.space.SpaceCustomization

/**
 * Контекст, отвечающий за кастомизацию домашней вкладки пространства.
 */
interface SpaceCustomizationContext :
    SelectionContext,
    UndoContext,
    ShuffleContext,
    ResetContext,
    InventoryContext {

    /**
     * Возвращает [Flow] с кастомизациями, находящимися в пространстве.
     */
    val customizations: Flow<List<SpaceCustomization>>

}
