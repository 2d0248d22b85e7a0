package live.bunch.app.store.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AppleAppStoreReceipt;
import live.bunch.model.v1.GooglePlayStoreReceipt;

public final class ValidatePurchaseReceiptRequest extends
    GeneratedMessageLite<
        ValidatePurchaseReceiptRequest, 
        ValidatePurchaseReceiptRequest.Builder
   > implements ValidatePurchaseReceiptRequestOrBuilder {
  
  // Oneof value; receiptCase_ holds the field number of the set receipt.
  private Object receipt_;

  private ValidatePurchaseReceiptRequest() {
    sku_ = "";
  }
  private int receiptCase_ = 0;
  public static final int SKU_FIELD_NUMBER = 1;
  
  private String sku_;

  public static final int PLAY_STORE_RECEIPT_FIELD_NUMBER = 2;

  public static final int APP_STORE_RECEIPT_FIELD_NUMBER = 3;

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ValidatePurchaseReceiptRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "receipt_",
          "receiptCase_",
          "sku_",
          GooglePlayStoreReceipt.class,
          AppleAppStoreReceipt.class,
        };
        String info =
            "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002<"
                + "\u0000\u0003<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ValidatePurchaseReceiptRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ValidatePurchaseReceiptRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ValidatePurchaseReceiptRequest>(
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


  public static final class Builder extends GeneratedMessageLite.Builder<
    ValidatePurchaseReceiptRequest, ValidatePurchaseReceiptRequest.Builder>
      implements ValidatePurchaseReceiptRequestOrBuilder
  {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public String getSku() {
      return instance.getSku();
    }

    public boolean hasPlayStoreReceipt() {
      return instance.hasPlayStoreReceipt();
    }

    public GooglePlayStoreReceipt getPlayStoreReceipt() {
      return instance.getPlayStoreReceipt();
    }

    public Builder setSku(String value) {
      copyOnWrite();
      instance.setSku(value);
      return this;
    }

    public Builder setPlayStoreReceipt(GooglePlayStoreReceipt googlePlayStoreReceipt){
        copyOnWrite();
        instance.setPlayStoreReceipt(googlePlayStoreReceipt);
        return this;
    }

  }
  public String getSku() {
    return sku_;
  }

  public boolean hasPlayStoreReceipt() {
    return receiptCase_ == PLAY_STORE_RECEIPT_FIELD_NUMBER;
  }

  public GooglePlayStoreReceipt getPlayStoreReceipt() {
    return hasPlayStoreReceipt() ? (GooglePlayStoreReceipt) receipt_ : GooglePlayStoreReceipt.getDefaultInstance();
  }

  private void setSku(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    sku_ = value;
  }

  private void setPlayStoreReceipt(GooglePlayStoreReceipt value){
    if(value == null) throw new NullPointerException();

    receipt_ = value;
    receiptCase_ = PLAY_STORE_RECEIPT_FIELD_NUMBER;
  }

  public static Builder newBuilder(){
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ValidatePurchaseReceiptRequest getDefaultInstance(){
    return DEFAULT_INSTANCE;
  }

  private static final ValidatePurchaseReceiptRequest DEFAULT_INSTANCE;

  private static volatile Parser<ValidatePurchaseReceiptRequest> PARSER;

  static {
    DEFAULT_INSTANCE = new ValidatePurchaseReceiptRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    GeneratedMessageLite.registerDefaultInstance(ValidatePurchaseReceiptRequest.class, DEFAULT_INSTANCE);
  }
}
