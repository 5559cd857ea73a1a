/*
 * Stand-in for the User Messaging Platform (com.google.android.ump; not the library, which the
 * registry does not serve): the parameters of a consent-status request.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
