package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow

/**
 * Отвечает за перемешивание предметов в инвентаре.
 */
interface ShuffleContext {

    /**
     * Проверяет, возможно ли перемешивание.
     *
     * @return [Flow] с результатом проверки.
     */
    val isShufflePossible: Flow<Boolean>

    /**
     * Перемешивает текущие кастомизации дома.
     */
    fun performShuffle()
}
