/*
 * Records each non-null value a variable changes to, ignoring repeats of the current value.
 * Setting null records nothing, so the same value set again after null counts as a new change.
 */
package live.bunch.repository.performance

internal class ValueChangeAccumulator<T : Any> {

    internal var currentValue: T? = null
    private val mutableNonNullValues = mutableListOf<T>()

    fun setCurrentValue(value: T?) {
        if (value == currentValue) return
        currentValue = value

        value?.let {
            mutableNonNullValues.add(it)
        }
    }

    val nonNullValues: List<T>
        get() = mutableNonNullValues

    val changesToNonNullValue: Int
        get() = mutableNonNullValues.size
}
