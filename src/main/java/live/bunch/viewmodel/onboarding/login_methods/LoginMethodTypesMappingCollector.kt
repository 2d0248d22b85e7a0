/*
 * Forwards each emitted list to the downstream collector as a new list built by map, holding the
 * same elements in the same order.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.LoginMethodType

class LoginMethodTypesMappingCollector(private val collector: FlowCollector<List<LoginMethodType>>) :
    FlowCollector<List<LoginMethodType>> {
    override suspend fun emit(value: List<LoginMethodType>) {
        collector.emit(
            value.map {
                it
            }
        )
    }

}
