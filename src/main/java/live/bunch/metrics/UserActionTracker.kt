/*
 * Reports that a user acted on a named control of a screen.
 */
package live.bunch.metrics

interface UserActionTracker {

    fun userPerformedAction(screenMetadata: ScreenMetadata, controlName: String, verb: UserActionVerb)
}
