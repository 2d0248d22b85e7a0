/*
 * Koin definition producing an EquipmentRepositoryImpl with no constructor arguments, exposed as
 * EquipmentRepository.
 */
package live.bunch.core.di


import live.bunch.repository.equipment.EquipmentRepository
import live.bunch.repository.equipment.EquipmentRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EquipmentRepositoryDefinition : Function2<Scope, ParametersHolder, EquipmentRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): EquipmentRepository {
        // Neither the scope nor the parameters are used, so no other bindings are needed to
        // resolve this one.
        return EquipmentRepositoryImpl()
    }
}
