/*
 * Declares a conversion from Unity snapshot bytes into image bytes.
 */
package live.bunch.viewmodel.profile.statusprofile

interface BunchieStatusImageProvider {
    fun getSnapshot(unitySnapshot : ByteArray) : ByteArray
}
