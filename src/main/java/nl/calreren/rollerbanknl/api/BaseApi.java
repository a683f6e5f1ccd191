/*
 * Sends the app's HTTP requests through one OkHttp client per instance, built with a user-agent
 * interceptor. Subclasses join getBaseUrl with a path and pass the URL to getAsync or postAsync.
 * Those methods attach at most one header and enqueue the call, so results arrive on the callback
 * and not as a return value. randomString makes random identifiers for request bodies.
 */
package nl.calreren.rollerbanknl.api;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.security.SecureRandom;
import java.util.Random;

import nl.calreren.rollerbanknl.UserAgentInterceptor;

public abstract class BaseApi {

    /**
     * Each request from getAsync and postAsync goes through this one client, so the interceptor
     * added in the constructor applies to all of them.
     */
    private final OkHttpClient client;

    public BaseApi() {
        this.client =  new OkHttpClient();
        // It is added in the constructor, before any call can be made, so the interceptor sees
        // every request this instance sends.
        this.client.interceptors().add(new UserAgentInterceptor("Rollerbank NL Android/1.2.2"));
    }

    /**
     * The server's base address: the system property rollerbank.api.url, read at each request,
     * or the production address.
     */
    protected static String getBaseUrl() {
        return System.getProperty("rollerbank.api.url", "https://backend.example/api/1.0");
    }

    /**
     * Each of the length characters is picked on its own and uniformly from the 62 digits and
     * letters, using SecureRandom; randomString(128) gives 128 characters, 0 gives an empty
     * string, and a negative length throws from the StringBuilder constructor.
     */
    protected static String randomString(int length) {

        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        String characters = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

        for (int index = 0; index < length; index++) {
            char randomChar = characters.charAt(random.nextInt(characters.length()));
            builder.append(randomChar);
        }

        return builder.toString();
    }

    /**
     * The header is added only when both name and value are non-null; if either is null the
     * request goes out without it. enqueue returns at once, and the callback runs later on
     * OkHttp's dispatcher thread.
     */
    public Call getAsync(String url, String header_name, String header_value, Callback callback) {

        Request request;
        if (header_name != null && header_value != null) {
            request = new Request.Builder().url(url).addHeader(header_name, header_value).get().build();
        } else {
            request = new Request.Builder().url(url).get().build();
        }

        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * The header rule is the same as in getAsync; OkHttp rejects a POST whose postBody is null.
     */
    public Call postAsync(String url, RequestBody postBody, String header_name, String header_value, Callback callback) {

        Request request;
        if (header_name != null && header_value != null) {
            request = new Request.Builder().url(url).addHeader(header_name, header_value).post(postBody).build();
        } else {
            request = new Request.Builder().url(url).post(postBody).build();
        }

        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }
}
