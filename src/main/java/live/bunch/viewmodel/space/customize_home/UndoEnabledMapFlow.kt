package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, который генерирует эмиссии, используя переданный [UndoEnabledMapCollector].
 *
 * @param upstream поток, который будет собирать данные с помощью [UndoEnabledMapCollector].
 */
class UndoEnabledMapFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    /**
     * Собирает выборку из [upstream].
     *
     * Создает новый [UndoEnabledMapCollector], который делегирует все
     * вызовы [collector] при срабатывании новой эмиссии, и собирает на его основе.
     *
     * @param collector коллектор для обработки новых эмиссий.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh wrapper is made for each collect call, so every collector gets its own delegate
        // and no state is shared between collections.
        upstream.collect(UndoEnabledMapCollector(collector))
    }
}
