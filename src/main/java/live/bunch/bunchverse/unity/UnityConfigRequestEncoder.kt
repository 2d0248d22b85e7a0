/*
 * Encodes the set-unity-config request by converting the build type with toFBS and writing a fixed
 * quantum app id string, then returns the table's offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.config.set_unity_config.Request
import live.bunch.model.unity.UnityBuildType

internal class UnityConfigRequestEncoder(private val buildType: UnityBuildType) :
    (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder) = Request.createRequest(
        builder,
        buildType = buildType.toFBS(),
        quantumAppIdOffset = builder.createString("todo-quantum-app-id")
    )
}
