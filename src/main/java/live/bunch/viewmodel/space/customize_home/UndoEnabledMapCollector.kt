package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для [UndoEnabledMapFlow], который делегирует все вызовы
 * исходному коллектору, предоставленному в [UndoEnabledMapFlow.collect].
 *
 * Функция emit в этом классе приводит значение к [Boolean] и вызывает emit
 * в исходном коллекторе в соответствии с контрактом [FlowCollector].
 *
 * @param collector исходный коллектор потока undoEnabled, который вызывал collect для
 *        [UndoEnabledMapFlow].
 */
class UndoEnabledMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * The cast is unchecked at compile time because of erasure; an emitted value that isn't a
     * Boolean throws ClassCastException here, before the downstream collector sees it.
     */
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
