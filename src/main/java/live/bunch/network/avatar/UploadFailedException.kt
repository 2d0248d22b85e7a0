/*
 * An exception with a fixed message and no cause or extra fields.
 */
package live.bunch.network.avatar

public class UploadFailedException : Exception("Upload failed")
