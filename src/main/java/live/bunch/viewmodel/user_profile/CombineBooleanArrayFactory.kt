package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow

// Creates the array holding the latest Boolean value of each combined flow.
internal class CombineBooleanArrayFactory(private val flowArray: Array<Flow<*>>) : () -> Array<Boolean?> {
    /**
     * All slots start null, meaning no value has arrived yet from that flow; the size must equal
     * the flow count.
     */
    override inline operator fun invoke(): Array<Boolean?> = arrayOfNulls(flowArray.size)
}
