// Stand-in for the Mintegral SDK (see README): a plain local replacement, no ad service.
package com.mintegral.msdk.out;

/** The stand-in's banners take their size from the layout, so the values are not kept. */
public class BannerSize {
    public BannerSize(int type, int width, int height) {
    }
}
