// Stand-in for the maker's web-service library (not served): the calls of the web service, over HTTP and JSON.
package com.bazooka.networklibs.core;

import com.bazooka.networklibs.NetworkConfig;
import com.bazooka.networklibs.core.model.MoreApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ApiService {
    public static final String PATH_MORE_APP = "moreapp.json";

    /**
     * The maker's apps, a JSON array of {"name", "image"} (an image URL may be relative to the list's);
     * blocks, so call it off the main thread.
     */
    public List<MoreApp> getMoreApps() throws IOException, JSONException {
        URL url = new URL(NetworkConfig.getEndpoint() + PATH_MORE_APP);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            JSONArray array = new JSONArray(read(connection.getInputStream()));
            List<MoreApp> apps = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new MoreApp(app.getString("name"), new URL(url, app.getString("image")).toString()));
            }
            return apps;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
