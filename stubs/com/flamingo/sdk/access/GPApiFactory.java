// Stand-in for the channel SDK's entry point (com.flamingo.sdk.access.GPApiFactory): hands out the
// one GPApi stand-in. The SDK itself (sign-in, billing, exit dialog) is not rebuilt; see GPApi.
package com.flamingo.sdk.access;

public class GPApiFactory {
    private static final GPApi API = new GPApi();

    public static GPApi getGPApi() {
        return API;
    }
}
