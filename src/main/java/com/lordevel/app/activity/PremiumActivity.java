/*
 * Offers four subscription plans. Each plan button stores its product id in Config.PRO_SUB and
 * subscribes through the BillingProcessor made in onCreate. The billing handler's callbacks then
 * decide the outcome: a purchase marks the user as a buyer in MainActivity's shared Session and
 * shows the success dialog, and a billing error shows the error dialog. MainActivity must have
 * been created first, since its session static is set only there.
 */
package com.lordevel.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.lordevel.app.R;
import com.lordevel.app.utils.Config;
import com.lordevel.app.utils.Methods;

public class PremiumActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        bp = new BillingProcessor(this, Config.LICENSE_KEY, this);
        setPlan(R.id.plan_monthly, Config.PRO_SUB_MLY);
        setPlan(R.id.plan_quarterly, Config.PRO_SUB_QLY);
        setPlan(R.id.plan_half_yearly, Config.PRO_SUB_HLY);
        setPlan(R.id.plan_yearly, Config.PRO_SUB_YLY);
    }

    private void setPlan(int buttonId, final String subscriptionId) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Config.PRO_SUB is a shared static, so it holds whichever plan was tapped last.
                Config.PRO_SUB = subscriptionId;
                bp.subscribe(PremiumActivity.this, Config.PRO_SUB);
            }
        });
    }

    @Override
    public void onProductPurchased(String productId) {
        MainActivity.session.setUserPurchased(true);
        Methods.showSuccessDialog(this);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Methods.showErorDialog(this);
    }
}
