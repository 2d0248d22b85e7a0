package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorComponentStoreItem}
 */
public final  class EditorComponentStoreItem extends
    com.google.protobuf.GeneratedMessageLite<
        EditorComponentStoreItem, EditorComponentStoreItem.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorComponentStoreItem)
    MessageLiteOrBuilder {
  private EditorComponentStoreItem() {
  }

  public static final int STORE_ITEM_FIELD_NUMBER = 1;
  private StoreItemMetaData storeItem_;
  /**
   * <code>.live.bunch.model.v1.StoreItemMetaData store_item = 1;</code>
   */
  public StoreItemMetaData getStoreItem() {
    return storeItem_ == null ? StoreItemMetaData.getDefaultInstance() : storeItem_;
  }

  public static final int EDITOR_COMPONENT_FIELD_NUMBER = 2;
  private EditorComponent editorComponent_;
  /**
   * <code>.live.bunch.model.v1.EditorComponent editor_component = 2;</code>
   */
  public EditorComponent getEditorComponent() {
    return editorComponent_ == null ? EditorComponent.getDefaultInstance() : editorComponent_;
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EditorComponentStoreItem();
      }
      case NEW_BUILDER: {
        return new EditorComponentStoreItem.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "storeItem_",
            "editorComponent_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EditorComponentStoreItem> parser = PARSER;
        if (parser == null) {
          synchronized (EditorComponentStoreItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EditorComponentStoreItem>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorComponentStoreItem)
  private static final EditorComponentStoreItem DEFAULT_INSTANCE;
  static {
    EditorComponentStoreItem defaultInstance = new EditorComponentStoreItem();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EditorComponentStoreItem.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<EditorComponentStoreItem> PARSER;

  /**
   * Protobuf type {@code live.bunch.model.v1.EditorComponentStoreItem}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          EditorComponentStoreItem, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorComponentStoreItem)
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorComponentStoreItem)
  }

}
