/*
 * Returns its boolean argument unchanged, as a suspend function.
 */
package live.bunch.viewmodel.profile.statusprofile

 suspend fun passThroughFlag(flag: Boolean) = flag
