package live.bunch.app.avatar.v1

public object GetAvatarsByAccountIdRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class AccountIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * List of account ids to retrieve avatars for
     */
     public val accountIds: com.google.protobuf.kotlin.DslList<kotlin.String, AccountIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAccountIdsList()
      )
    /**
     * List of account ids to retrieve avatars for
     * @param values The accountIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAccountIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AccountIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends every value to the builder's repeated field in iteration order; existing ids are
      // kept and duplicates are not removed.
      _builder.addAllAccountIds(values)
    }
  }
}
