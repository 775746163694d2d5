// Stand-in for the Google Mobile Ads SDK's AdRequest (no registry here serves that SDK): a request
// carries nothing, as no ad server is reachable.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
