package nl.calreren.rollerbanknl.api;

import com.f.a.e;
import com.f.a.f;
import com.f.a.u;
import com.f.a.w;
import com.f.a.x;

import java.security.SecureRandom;
import java.util.Random;

import nl.calreren.rollerbanknl.UserAgentInterceptor;

/**
 * Each instance builds its own client, so requests from one API object share it and separate API
 * objects do not.
 */
public abstract class BaseApi {

    private final u client;

    public BaseApi() {
        this.client =  new u();
        this.client.v().add(new UserAgentInterceptor("Rollerbank NL Android/1.2.2"));
    }

    /**
     * The server's base address: the system property rollerbank.api.url, read at each request,
     * or the production address.
     */
    protected static String getBaseUrl() {
        return System.getProperty("rollerbank.api.url", "https://backend.example/api/1.0");
    }

    /**
     * Every character is drawn independently from 62 symbols, so 128 characters give about 128 ×
     * 5.95 ≈ 762 bits. Zero yields an empty string, and a negative length throws from the
     * StringBuilder constructor.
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

    public e getAsync(String url, String header_name, String header_value, f callback) {

        w request;
        // The header is sent only when both name and value are non-null. If either is null, the
        // header is left out entirely.
        if (header_name != null && header_value != null) {
            request = new w.a().a(url).a(header_name, header_value).a().b();
        } else {
            request = new w.a().a(url).a().b();
        }

        e call = client.a(request);
        call.a(callback);
        return call;
    }

    public e postAsync(String url, x postBody, String header_name, String header_value, f callback) {

        w request;
        if (header_name != null && header_value != null) {
            request = new w.a().a(url).a(header_name, header_value).a(postBody).b();
        } else {
            request = new w.a().a(url).a(postBody).b();
        }

        e call = client.a(request);
        call.a(callback);
        return call;
    }
}
