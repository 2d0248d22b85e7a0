/*
 * Gives its subclasses value equality by type and name, regardless of concrete class.
 */
package live.bunch.model.equipment

abstract class BaseEquipmentItem : EquipmentItem {

    override fun equals(other: Any?): Boolean = other is BaseEquipmentItem &&
            type == other.type &&
            name == other.name

    override fun hashCode(): Int = 31 * type.hashCode() + name.hashCode()

}
