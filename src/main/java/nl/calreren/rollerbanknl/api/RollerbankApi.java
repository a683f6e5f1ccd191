/*
 * Reads, creates and updates rollerbank records on the server, always asynchronously, with
 * listener callbacks on OkHttp's callback thread. The fetch methods and sendUpdate send the stored
 * API token in the X-DK-Access-Token header. registerDevice in DeviceApi stores that token, so
 * these calls depend on registration having finished. Each JSON object returned becomes a Report.
 * sendUpdate keeps the ids it has sent in Preferences, so each rollerbank gets at most one
 * successful update.
 */
package nl.calreren.rollerbanknl.api;

import android.content.Context;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import nl.calreren.rollerbanknl.Preferences;
import nl.calreren.rollerbanknl.callbacks.LoadListener;
import nl.calreren.rollerbanknl.callbacks.ResultListener;
import nl.calreren.rollerbanknl.callbacks.CompletionListener;
import nl.calreren.rollerbanknl.models.Report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RollerbankApi extends BaseApi {

    private Context context;
    private Preferences preferences;

    public RollerbankApi(Context context) {
        super();
        this.context = context;
        this.preferences = new Preferences(this.context);
    }

    /**
     * On success the parsed "data" array goes to onLoadFinished. A transport failure, a
     * non-success response and malformed JSON all end in onLoadFailed. The listener must not be
     * null.
     */
    public void fetchRollerbanken(final LoadListener listener) {

        // If getApiToken returns null, for example before registration, getAsync omits the header
        // and sends the request without a token.
        this.getAsync(getBaseUrl() + "/rollerbanken", "X-DK-Access-Token", preferences.getApiToken(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onLoadFailed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject json = new JSONObject(body);

                        // "data" must be an array. If any element is not an object,
                        // parseRollerbanken throws and the whole load fails with no partial list.
                        JSONArray items = json.getJSONArray("data");

                        ArrayList<Report> result = parseRollerbanken(items);

                        listener.onLoadFinished(result);
                    } catch (JSONException exception) {
                        listener.onLoadFailed();
                    }
                } else {
                    listener.onLoadFailed();
                }
            }
        });
    }

    /**
     * The listener may be null, and every path checks it. Success records the id and calls
     * onSuccess. Later calls for a recorded id skip the request and call onFailure, as failures do.
     */
    public void sendUpdate(String message, final int rollerbankId, final CompletionListener listener) {
        // The id is sent as decimal text, 42 becoming "42". The body is built even when the id
        // check below skips the request.
        RequestBody body = new FormEncodingBuilder()
                .add("rollerbank_id", ""+rollerbankId)
                .add("message", message)
                .build();


        // A failed or rejected post leaves the id unrecorded, so a later call for it is sent
        // again.
        if (!preferences.isIdUpdated(rollerbankId)) {

            this.postAsync(getBaseUrl() + "/updates", body, "X-DK-Access-Token", preferences.getApiToken(), new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    if (listener != null)
                        listener.onFailure();
                }

                @Override
                public void onResponse(Response response) {
                    if (response.isSuccessful()) {
                        // The id is recorded before the listener runs, so if onSuccess calls
                        // sendUpdate again for the same id, that call gets onFailure with no
                        // request.
                        preferences.addUpdatedId(rollerbankId);

                        if (listener != null)
                            listener.onSuccess();
                    } else {
                        if (listener != null)
                            listener.onFailure();
                    }
                }
            });
        } else {
            if (listener != null)
                listener.onFailure();
        }

    }

    /**
     * Fetches a single record by putting the id on the path, so id 7 requests /rollerbanken/7.
     * Unlike sendUpdate, the listener must not be null here.
     */
    public void fetchRollerbank(int id, final ResultListener listener) {

        String getUriTemplate = getBaseUrl() + "/rollerbanken/";

        this.getAsync(getUriTemplate + id, "X-DK-Access-Token", preferences.getApiToken(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());

                        JSONObject item = json.getJSONObject("data");

                        // If the Report constructor throws JSONException, onFailed is called; any
                        // other exception is not caught here.
                        Report result = new Report(item);

                        listener.onResult(result);
                    } catch (JSONException exception) {
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                }
            }
        });

    }

    /**
     * The caller builds the body, and no token header is sent. On success the Response is passed
     * on unread, so the listener must read its body.
     */
    public void createRollerbank(RequestBody body, final ResultListener listener) {
        this.postAsync(getBaseUrl() + "/rollerbanken", body, null, null, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(Response response) {
                if (response.isSuccessful()) {
                    listener.onResult(response);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Reports keep the array's order, and an empty array gives an empty list.
     */
    private ArrayList<Report> parseRollerbanken(JSONArray items) throws JSONException {
        ArrayList<Report> result = new ArrayList<>();

        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);

            Report rollerbank = new Report(item);

            result.add(rollerbank);
        }

        return result;
    }
}
