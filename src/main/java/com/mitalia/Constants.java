/*
 * Compile-time ID, key and name strings for the ad SDK and the game-center SDK. The banner, splash
 * and interstitial position IDs select ad slots in AdManager and OpenScreenActivity. APP_ID and
 * APP_KEY initialize the platform in MyApplcaition, and APP_ID with APP_Secret also go into the
 * pay signature built by AdManager.
 */
package com.mitalia;

public class Constants {

    /***************AD**************/
    public static final String AD_APP_ID							= "YOUR_AD_APP_ID";
    public static final String AD_APP_KEY							= "YOUR_AD_APP_KEY";
    public static final String AD_SPLASH_POS_ID						= "YOUR_SPLASH_POS_ID";
    public static final String AD_BANNER_POS_ID						= "YOUR_BANNER_POS_ID";



    /***************INTERSTITIAL**************/
    public static final String INTERSTITIAL_POS_ID_PAUSE				= "YOUR_INTERSTITIAL_PAUSE_POS_ID";
    public static final String INTERSTITIAL_POS_ID_FINISH			= "YOUR_INTERSTITIAL_FINISH_POS_ID";
    public static final String INTERSTITIAL_POS_ID_EXIT  			= "YOUR_INTERSTITIAL_EXIT_POS_ID";
    public static final String INTERSTITIAL_POS_ID_GIFT				= "YOUR_INTERSTITIAL_GIFT_POS_ID";




    /***************MZ**************/
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_Secret = "YOUR_APP_SECRET";
    public static final String APP_NAME = "王者赛车";
}
