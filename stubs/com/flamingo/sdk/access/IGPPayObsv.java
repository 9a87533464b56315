// Stand-in for the channel SDK's payment observer (com.flamingo.sdk.access.IGPPayObsv).
package com.flamingo.sdk.access;

public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
