// Stand-in for the maker's web-service library (not served): holds the one ApiService.
package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.core.ApiService;

public class RestClient {
    private static final RestClient INSTANCE = new RestClient();
    private final ApiService service = new ApiService();

    public static RestClient getInstance() {
        return INSTANCE;
    }

    public ApiService getService() {
        return service;
    }
}
