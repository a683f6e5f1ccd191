/*
 * Registers the device with the server and keeps its push token current, storing the results in
 * Preferences. registerDevice posts a new random identifier, and on a parsed success stores the
 * returned udid and API token and sets the registered flag. updatePushToken needs that stored
 * udid, so it must run after registration. Before then it reports success without sending, and it
 * sends on a later call. Both methods report through CompletionListener from OkHttp's callback
 * thread.
 */
package nl.calreren.rollerbanknl.api;

import android.content.Context;
import android.os.Build;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.security.SecureRandom;

import nl.calreren.rollerbanknl.Preferences;
import nl.calreren.rollerbanknl.callbacks.CompletionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceApi extends BaseApi {

    private Context context;
    private Preferences preferences;
    private SecureRandom random = new SecureRandom();

    public DeviceApi(Context context) {
        super();
        this.context = context;
        this.preferences = new Preferences(this.context);
    }

    /**
     * Once registered, onSuccess fires with no request. onFailure means this attempt failed and a
     * later call sends it again.
     */
    public void registerDevice(final CompletionListener listener) {

        if (this.preferences.isRegistered()) {
            listener.onSuccess();
            return;
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // A fresh 128-character random udid is sent on each attempt; the udid stored later comes
        // from the response, not from this value.
        RequestBody body = new FormEncodingBuilder()
                .add("udid", randomString(128))
                .add("platform", "Android")
                .add("name", manufacturer + model)
                .build();

        // No token header is sent, because this response is what supplies the token that other
        // requests use.
        this.postAsync(getBaseUrl() + "/devices", body, null, null, new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject json = new JSONObject(body);

                        // The response must hold data.udid and data.token.token. Any missing key
                        // throws JSONException and ends in onFailure with nothing stored.
                        JSONObject data = json.getJSONObject("data");

                        final String udid = data.getString("udid");

                        final JSONObject tokenObject = data.getJSONObject("token");

                        final String token = tokenObject.getString("token");

                        // Nothing is written until every field has parsed, so a partial response
                        // never marks the device as registered.
                        preferences.setApiToken(token);
                        preferences.setUdid(udid);
                        preferences.setRegistered(true);

                        listener.onSuccess();
                    } catch (JSONException exception) {
                        listener.onFailure();
                    }
                } else {
                    listener.onFailure();
                }
            }
        });

    }

    /**
     * The request is sent only when no push token was saved yet or the app version changed.
     * Otherwise onSuccess fires with no request. An unregistered device also gets onSuccess without
     * a request.
     */
    public void updatePushToken(String token, final CompletionListener listener) {

        // The request is sent only if no token was saved yet or the version changed; if it was
        // saved and the version is unchanged, the else branch reports success.
        if (!this.preferences.isRegIdSaved() || this.preferences.hasVersionChanged()) {

            // Without registration there is no udid to send. The reg-id flag stays false, so a
            // call after registration goes through.
            if (preferences.isRegistered() == false) {
                listener.onSuccess();
                return;
            }

            RequestBody body = new FormEncodingBuilder()
                    .add("udid", preferences.getUdid())
                    .add("push_token", token)
                    .add("_method", "PUT")
                    .build();

            this.postAsync(getBaseUrl() + "/devices/update", body, null, null, new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    listener.onFailure();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        try {
                            // A body that is not a JSON object ends in onFailure and leaves the
                            // saved flag unset, so the next call sends the token again.
                            JSONObject json = new JSONObject(body);

                            // Both values are stored only after a successful, parseable response.
                            preferences.setRegIdSaved(true);
                            preferences.setRegIdLastUpdatedAtVersion(preferences.getAppVersionName());

                            listener.onSuccess();
                        } catch (JSONException exception) {
                            listener.onFailure();
                        }
                    } else {
                        listener.onFailure();
                    }
                }
            });

        } else {
            listener.onSuccess();
        }
    }
}
