/*
 * Suspend function that yields true when present or friendship is true; only both false gives
 * false.
 */
package live.bunch.viewmodel.profile.statusprofile

internal class ActionButtonLoadingLambda : suspend (
    @ParameterName(name = "present") Boolean,
    @ParameterName(name = "friendship") Boolean
) -> Boolean {

    override suspend fun invoke(present: Boolean, friendship: Boolean) =
        present || friendship
}
