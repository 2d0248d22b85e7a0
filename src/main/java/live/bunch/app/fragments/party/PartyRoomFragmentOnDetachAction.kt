/*
 * A no-argument callback whose invocation has no effect.
 */
package live.bunch.app.fragments.party

object PartyRoomFragmentOnDetachAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
