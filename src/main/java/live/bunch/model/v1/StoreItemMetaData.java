package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StoreItemMetaData extends GeneratedMessageLite<StoreItemMetaData, StoreItemMetaData.Builder> implements MessageLiteOrBuilder {
  private StoreItemMetaData() {}
  private SKU sku_;
  public boolean hasSku() { return sku_ != null; }
  public SKU getSku() { return sku_ == null ? SKU.getDefaultInstance() : sku_; }
  private void setSku(SKU value) { value.getClass(); sku_ = value; }
  private ThumbnailUrl thumbnailUrl_;
  public boolean hasThumbnailUrl() { return thumbnailUrl_ != null; }
  public ThumbnailUrl getThumbnailUrl() { return thumbnailUrl_ == null ? ThumbnailUrl.getDefaultInstance() : thumbnailUrl_; }
  private void setThumbnailUrl(ThumbnailUrl value) { value.getClass(); thumbnailUrl_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new StoreItemMetaData(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "sku_", "thumbnailUrl_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<StoreItemMetaData> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (StoreItemMetaData.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<StoreItemMetaData>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final StoreItemMetaData DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new StoreItemMetaData(); GeneratedMessageLite.registerDefaultInstance(StoreItemMetaData.class, DEFAULT_INSTANCE); }
  public static StoreItemMetaData getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<StoreItemMetaData> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<StoreItemMetaData, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasSku() { return instance.hasSku(); }
    public SKU getSku() { return instance.getSku(); }
    public Builder setSku(SKU value) { copyOnWrite(); instance.setSku(value); return this; }
    public boolean hasThumbnailUrl() { return instance.hasThumbnailUrl(); }
    public ThumbnailUrl getThumbnailUrl() { return instance.getThumbnailUrl(); }
    public Builder setThumbnailUrl(ThumbnailUrl value) { copyOnWrite(); instance.setThumbnailUrl(value); return this; }
  }
}
