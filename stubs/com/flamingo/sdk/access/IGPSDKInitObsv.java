// Stand-in for the channel SDK's init observer (com.flamingo.sdk.access.IGPSDKInitObsv).
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
    void onInitFinish(GPSDKInitResult result);
}
