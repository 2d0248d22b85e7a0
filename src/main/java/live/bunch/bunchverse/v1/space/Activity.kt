/*
 * Builds an activity table with three slots: an activity type byte, a type byte for the details
 * and the offset of a details table. Call startActivity, then the add functions, then endActivity;
 * the details table must be finished before startActivity runs.
 */
package live.bunch.bunchverse.v1.space

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

public class Activity : Table() {

  public companion object {
    public fun startActivity(builder: FlatBufferBuilder): Unit
        = builder.startTable(3)
  
    public fun addActivityType(builder: FlatBufferBuilder, activityType: Byte): Unit
        = builder.addByte(0, activityType, 0)
  
    /**
     * The unsigned value is stored as its raw byte, so 200u is written as -56 and reads back as
     * 200 when read as unsigned.
     */
    public fun addActivityDetailsType(builder: FlatBufferBuilder, activityDetailsType: UByte): Unit
        = builder.addByte(1, activityDetailsType.toByte(), 0)
  
    public fun addActivityDetails(builder: FlatBufferBuilder, activityDetails: Int): Unit
        = builder.addOffset(2, activityDetails, 0)
  
    public fun endActivity(builder: FlatBufferBuilder): Int {
      val o = builder.endTable()
      return o
    }
  }
}
