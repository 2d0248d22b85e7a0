/*
 * Supplies no database base path: every call returns null.
 */
package live.bunch.platform

class FileSystemProviderImpl() : FileSystemProvider {
    override fun databaseBasePath(): String? = null
}
