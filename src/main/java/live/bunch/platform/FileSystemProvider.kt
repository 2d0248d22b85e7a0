/*
 * Declares a lookup for a database base path that may return null.
 */
package live.bunch.platform

interface FileSystemProvider {
    fun databaseBasePath(): String?
}
