// Stand-in for the maker's web-service library (not served): where the web service lives.
package com.bazooka.networklibs;

public class NetworkConfig {
    private static String endpoint;

    public static void init(String serverEndpoint, boolean isDevMode) {
        endpoint = serverEndpoint;
    }

    public static String getEndpoint() {
        return endpoint;
    }
}
