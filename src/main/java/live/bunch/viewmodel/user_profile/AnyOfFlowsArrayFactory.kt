package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow

/**
 * Gives combine one empty slot per source flow for the sources' latest values.
 */
internal class AnyOfFlowsArrayFactory(
    private val flowArray: Array<Flow<Boolean>>
) : () -> Array<Boolean?>? {
    override fun invoke(): Array<Boolean?>? = arrayOfNulls(flowArray.size)
}
