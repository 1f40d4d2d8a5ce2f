// Stand-in for the in-app billing library, which no registry here serves. It always answers
// unpaid: every subscription ends in the handler's onBillingError. It makes no purchase.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

public class BillingProcessor {

    /**
     * The library's handler also has onBillingInitialized and onPurchaseHistoryRestored.
     */
    public interface IBillingHandler {
        void onProductPurchased(String productId);

        void onBillingError(int errorCode, Throwable error);
    }

    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public boolean subscribe(Activity activity, String productId) {
        handler.onBillingError(1, new IllegalStateException("billing is not available"));
        return false;
    }
}
