// Stand-in for the HMS Ads SDK: an ad request's parameters, none of them used.
package com.huawei.hms.ads;

public class AdParam {

    /**
     * Unlike the HMS SDK's builder, this one has no setters.
     */
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
