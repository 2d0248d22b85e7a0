/*
 * Read access to a purchase-validation request, which holds the SKU and a Play Store receipt;
 * hasPlayStoreReceipt reports whether the receipt is present.
 */
package live.bunch.app.store.v1;

import live.bunch.model.v1.GooglePlayStoreReceipt;

public interface ValidatePurchaseReceiptRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getSku();

  /**
   * <code>.live.bunch.model.v1.GooglePlayStoreReceipt play_store_receipt = 2;</code>
   */
  boolean hasPlayStoreReceipt();

  GooglePlayStoreReceipt getPlayStoreReceipt();
}
