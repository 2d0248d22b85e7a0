/*
 * Lets an avatar appearance be described one slot at a time inside a Kotlin lambda, by wrapping an
 * AppearanceV1.Builder in a scoped Dsl object. A Dsl instance comes only from _create, which takes
 * the builder to wrap. Every property reads from and writes straight through to that same builder,
 * so the Dsl keeps no state of its own. After the slots are assigned, _build turns the builder's
 * current contents into an immutable AppearanceV1, and slots never assigned keep whatever the
 * builder already held.
 */
package live.bunch.model.v1

object AppearanceV1Kt {
  /**
   * ProtoDslMarker stops the receivers of nested DSL blocks from mixing, so an inner block cannot
   * silently assign a slot of this outer builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: live.bunch.model.v1.AppearanceV1.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets public inline builder functions call this internal factory, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.model.v1.AppearanceV1.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable message from the builder's current state, so setter calls
     * made afterwards do not change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.model.v1.AppearanceV1 = _builder.build()

    /**
     * Each slot holds an AvatarComponent message. Its getter returns the builder's current value,
     * which is the type's default instance rather than null when the slot is unset.
     */
    public var body: live.bunch.model.v1.AvatarComponent
      @JvmName("getBody")
      get() = _builder.getBody()
      @JvmName("setBody")
      set(value) {
        _builder.setBody(value)
      }

    public var eyes: live.bunch.model.v1.AvatarComponent
      @JvmName("getEyes")
      get() = _builder.getEyes()
      @JvmName("setEyes")
      set(value) {
        _builder.setEyes(value)
      }

    public var nose: live.bunch.model.v1.AvatarComponent
      @JvmName("getNose")
      get() = _builder.getNose()
      @JvmName("setNose")
      set(value) {
        _builder.setNose(value)
      }

    public var mouth: live.bunch.model.v1.AvatarComponent
      @JvmName("getMouth")
      get() = _builder.getMouth()
      @JvmName("setMouth")
      set(value) {
        _builder.setMouth(value)
      }

    public var ears: live.bunch.model.v1.AvatarComponent
      @JvmName("getEars")
      get() = _builder.getEars()
      @JvmName("setEars")
      set(value) {
        _builder.setEars(value)
      }

    public var clothingTop: live.bunch.model.v1.AvatarComponent
      @JvmName("getClothingTop")
      get() = _builder.getClothingTop()
      @JvmName("setClothingTop")
      set(value) {
        _builder.setClothingTop(value)
      }

    public var clothingBottom: live.bunch.model.v1.AvatarComponent
      @JvmName("getClothingBottom")
      get() = _builder.getClothingBottom()
      @JvmName("setClothingBottom")
      set(value) {
        _builder.setClothingBottom(value)
      }

    public var shoes: live.bunch.model.v1.AvatarComponent
      @JvmName("getShoes")
      get() = _builder.getShoes()
      @JvmName("setShoes")
      set(value) {
        _builder.setShoes(value)
      }

    public var gloves: live.bunch.model.v1.AvatarComponent
      @JvmName("getGloves")
      get() = _builder.getGloves()
      @JvmName("setGloves")
      set(value) {
        _builder.setGloves(value)
      }

    public var hair: live.bunch.model.v1.AvatarComponent
      @JvmName("getHair")
      get() = _builder.getHair()
      @JvmName("setHair")
      set(value) {
        _builder.setHair(value)
      }

    public var eyebrows: live.bunch.model.v1.AvatarComponent
      @JvmName("getEyebrows")
      get() = _builder.getEyebrows()
      @JvmName("setEyebrows")
      set(value) {
        _builder.setEyebrows(value)
      }

    public var beard: live.bunch.model.v1.AvatarComponent
      @JvmName("getBeard")
      get() = _builder.getBeard()
      @JvmName("setBeard")
      set(value) {
        _builder.setBeard(value)
      }

    public var glasses: live.bunch.model.v1.AvatarComponent
      @JvmName("getGlasses")
      get() = _builder.getGlasses()
      @JvmName("setGlasses")
      set(value) {
        _builder.setGlasses(value)
      }

    public var hat: live.bunch.model.v1.AvatarComponent
      @JvmName("getHat")
      get() = _builder.getHat()
      @JvmName("setHat")
      set(value) {
        _builder.setHat(value)
      }

    public var earrings: live.bunch.model.v1.AvatarComponent
      @JvmName("getEarrings")
      get() = _builder.getEarrings()
      @JvmName("setEarrings")
      set(value) {
        _builder.setEarrings(value)
      }
  }
}
