/*
 * Stand-in for play-services-ads (not the library, whose API artifact the registry does not serve):
 * an ad request. The stand-in loads no ad, so a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
