package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SpaceCustomizationEditorItem extends GeneratedMessageLite<SpaceCustomizationEditorItem, SpaceCustomizationEditorItem.Builder> implements MessageLiteOrBuilder {
  private SpaceCustomizationEditorItem() {}
  private SpaceCustomization spaceCustomization_;
  public boolean hasSpaceCustomization() { return spaceCustomization_ != null; }
  public SpaceCustomization getSpaceCustomization() { return spaceCustomization_ == null ? SpaceCustomization.getDefaultInstance() : spaceCustomization_; }
  private void setSpaceCustomization(SpaceCustomization value) { value.getClass(); spaceCustomization_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new SpaceCustomizationEditorItem(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "spaceCustomization_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<SpaceCustomizationEditorItem> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (SpaceCustomizationEditorItem.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<SpaceCustomizationEditorItem>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final SpaceCustomizationEditorItem DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new SpaceCustomizationEditorItem(); GeneratedMessageLite.registerDefaultInstance(SpaceCustomizationEditorItem.class, DEFAULT_INSTANCE); }
  public static SpaceCustomizationEditorItem getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<SpaceCustomizationEditorItem> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<SpaceCustomizationEditorItem, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasSpaceCustomization() { return instance.hasSpaceCustomization(); }
    public SpaceCustomization getSpaceCustomization() { return instance.getSpaceCustomization(); }
    public Builder setSpaceCustomization(SpaceCustomization value) { copyOnWrite(); instance.setSpaceCustomization(value); return this; }
  }
}
