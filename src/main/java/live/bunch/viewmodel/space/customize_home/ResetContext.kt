package live.bunch.viewmodel.space.customize_home

/**
 * Отвечает за сброс текущих кастомизаций дома.
 */
interface ResetContext {

    /**
     * Сбрасывает текущие кастомизации дома.
     */
    fun performReset()
}
