// Stand-in for the old AdMob SDK's AdRequest: an empty request for the AdView stand-in.
package com.google.ads;

/**
 * Has none of the SDK's targeting or test setters.
 */
public class AdRequest {
}
