/*
 * Requires each implementer to expose one DiffableKey value.
 */
package live.bunch.viewmodel.lists

interface Diffable {
    val diffableKey: DiffableKey
}
