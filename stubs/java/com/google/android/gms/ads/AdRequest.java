// Stand-in for Google Mobile Ads' AdRequest: holds the keywords and test devices of a request; there is no ad server here, see README.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {

    /** The error code a load reports when no ad was found for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Set<String> keywords;
    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
        testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    @Override
    public String toString() {
        return "AdRequest{keywords=" + keywords + ", testDevices=" + testDevices + "}";
    }

    public static final class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();
        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
