// Stand-in for the old AdMob SDK's AdSize: only the size that the code asks for.
package com.google.ads;

public class AdSize {

	/**
	 * Has no width or height, unlike the SDK's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
