/*
 * Returns true only when the flag holds and the party mode is VIDEO; a null mode yields false.
 */
package live.bunch.viewmodel.party

import live.bunch.model.PartyMode

internal class CameraVideoModeLambda : suspend (Boolean, PartyMode?) -> Boolean {
        override suspend fun invoke(p1: Boolean, p2: PartyMode?): Boolean {
            return p1 && p2 == PartyMode.VIDEO
        }
    }
