/*
 * Plain exception subclass that carries only a message, with no extra fields.
 */
package live.bunch.app.metrics

class TrimMemoryException(message: String) : Exception(message)
