/*
 * Stand-in for the AdMob SDK's InitializationStatus: the status that MobileAds hands to its
 * listener, with nothing in it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
