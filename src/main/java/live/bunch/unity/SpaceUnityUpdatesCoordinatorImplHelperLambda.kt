/*
 * Provides a no-argument function that builds a new SpaceCoordinatorHelper on each call.
 */
package live.bunch.unity

internal object SpaceUnityUpdatesCoordinatorImplHelperLambda : () -> SpaceCoordinatorHelper {
    override fun invoke() = SpaceCoordinatorHelper()
}
