/*
 * Adapts the original login-method-types flow so that each collection wraps the downstream
 * collector in a LoginMethodTypesMappingCollector, which handles every emitted list.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.LoginMethodType

class LoginMethodTypesMappedFlow(
    private val flow: Flow<List<LoginMethodType>>,
): Flow<List<LoginMethodType>> {

    override suspend fun collect(collector: FlowCollector<List<LoginMethodType>>) {
        flow.collect(LoginMethodTypesMappingCollector(collector))
    }

}
