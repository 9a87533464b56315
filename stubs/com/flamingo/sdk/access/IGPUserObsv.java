// Stand-in for the channel SDK's login observer (com.flamingo.sdk.access.IGPUserObsv).
package com.flamingo.sdk.access;

public interface IGPUserObsv {
    void onFinish(GPUserResult result);
}
