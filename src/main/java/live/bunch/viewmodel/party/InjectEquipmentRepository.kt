/*
 * Provides an EquipmentRepository by querying Koin on every invocation, with the scope taken from
 * the component if it is scoped and from the root otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.equipment.EquipmentRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke repeats the lookup; whether the same instance comes back is up to the Koin
 * definition.
 */
class InjectEquipmentRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> EquipmentRepository {

    override fun invoke(): EquipmentRepository {
        // Falls back to the root scope when the component is not a KoinScopeComponent.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(EquipmentRepository::class, qualifier, parameters)
    }
}
