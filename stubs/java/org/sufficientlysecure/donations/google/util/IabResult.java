// Stand-in for the donations library's IabResult: the outcome of a billing operation, see README.
package org.sufficientlysecure.donations.google.util;

public class IabResult {

    private final int response;

    public IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }
}
