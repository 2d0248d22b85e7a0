package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorComponentStoreCategory}
 */
public final class EditorComponentStoreCategory extends
    com.google.protobuf.GeneratedMessageLite<
        EditorComponentStoreCategory, EditorComponentStoreCategory.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorComponentStoreCategory)
    MessageLiteOrBuilder {

  private EditorComponentStoreCategory() {
    items_ = emptyProtobufList();
  }

  public static final int ITEMS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<EditorComponentStoreItem> items_;

  /**
   * <code>repeated .live.bunch.model.v1.EditorComponentStoreItem items = 1;</code>
   */
  public java.util.List<EditorComponentStoreItem> getItemsList() {
    return items_;
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EditorComponentStoreCategory();
      }
      case NEW_BUILDER: {
        return new EditorComponentStoreCategory.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "items_",
            EditorComponentStoreItem.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EditorComponentStoreCategory> parser = PARSER;
        if (parser == null) {
          synchronized (EditorComponentStoreCategory.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EditorComponentStoreCategory>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorComponentStoreCategory)
  private static final EditorComponentStoreCategory DEFAULT_INSTANCE;
  static {
    EditorComponentStoreCategory defaultInstance = new EditorComponentStoreCategory();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EditorComponentStoreCategory.class, defaultInstance);
  }

  public static EditorComponentStoreCategory getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EditorComponentStoreCategory> PARSER;

  /**
   * Protobuf type {@code live.bunch.model.v1.EditorComponentStoreCategory}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          EditorComponentStoreCategory, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorComponentStoreCategory)
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorComponentStoreCategory)
  }

}
