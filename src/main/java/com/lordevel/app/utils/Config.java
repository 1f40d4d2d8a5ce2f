package com.lordevel.app.utils;

import java.io.Serializable;

public class Config implements Serializable {

    public static String ONESIGNAL_APP_ID="YOUR_ONESIGNAL_APP_ID";

    public static String ADMOB_NATIVE_AD_ID="test";
    public static String ADMOB_SMALL_BANNER_AD_ID="YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String ADMOB_INTER_AD_ID="YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Not initialized, so Java starts it at 0. At 0, showInterAd loads an ad on every call.
     */
    public static int SHOW_INTER_ON_CLICKS;


    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    //Subscription Ids
    public static final String PRO_SUB_MLY="pro_sub_mly";
    public static final String PRO_SUB_QLY="pro_sub_qly";
    public static final String PRO_SUB_HLY="pro_sub_hly";
    public static final String PRO_SUB_YLY="pro_sub_yly";
    public static String PRO_SUB="";
    
}
