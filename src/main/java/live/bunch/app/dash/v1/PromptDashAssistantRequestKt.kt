/*
 * Kotlin builder DSL for PromptDashAssistantRequest. Each property reads and writes straight
 * through to a wrapped protobuf builder, and _build turns that builder into the immutable request,
 * so properties must be set before _build runs.
 */
package live.bunch.app.dash.v1

public class PromptDashAssistantRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.dash.v1.PromptDashAssistantRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.dash.v1.PromptDashAssistantRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Published so inline builder functions can call it. Writes made after this point do not
     * change a request that is already built.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.dash.v1.PromptDashAssistantRequest = _builder.build()

    public var userPrompt: kotlin.String
      @JvmName("getUserPrompt")
      get() = _builder.getUserPrompt()
      @JvmName("setUserPrompt")
      set(value) {
        _builder.setUserPrompt(value)
      }

    public var locale: live.bunch.model.v1.Locale
      @JvmName("getLocale")
      get() = _builder.getLocale()
      @JvmName("setLocale")
      set(value) {
        _builder.setLocale(value)
      }
  }
}
