/*
 * Lets the receiver of a navigation result deliver a value or cancel.
 */
package live.bunch.viewmodel.navigation

interface NavigationResultProducer<T> {
    infix fun produce(result: T)
    fun cancel()
}
