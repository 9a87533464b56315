// Stand-in for the channel SDK's exit observer (com.flamingo.sdk.access.IGPExitObsv).
package com.flamingo.sdk.access;

public interface IGPExitObsv {
    void onExitFinish(GPExitResult result);
}
