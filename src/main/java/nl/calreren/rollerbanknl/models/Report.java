/*
 * Holds one report parsed from JSON, with its ReportType, created and updated Timestamps, a list
 * of Update entries, and a distance set by callers. ReportBuilder starts from a bare Report made
 * by the no-arg constructor and fills in the type, location and description. Its build() turns
 * these into an OkHttp form body with type_id, description, lat and long fields, and throws
 * IOException when a value is unset.
 */
package nl.calreren.rollerbanknl.models;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Report implements Serializable {

    private int id;
    /**
     * Not read from JSON; it only changes through setDistance.
     */
    private int distance;
    private String city;
    private String description;
    private String fullAddress;
    private ReportType type;
    private Timestamp createdAt;
    private Timestamp updatedAt;
    private ArrayList<Update> updates;

    private Boolean flagged;

    private double lat;
    private double lng;

    /**
     * Leaves updates null, so hasUpdates works only on reports built from JSON.
     */
    public Report() {
        this.flagged = false;
    }

    public Report(JSONObject json) {
        this.flagged = false;
        // Created before the try block, so the list is non-null even when parsing fails.
        this.updates = new ArrayList<>();

        // Keys are read in order and the first missing or mistyped key stops the rest. A missing
        // "lat", for example, leaves lat, lng, both timestamps, type and updates at 0, null or
        // empty. The longitude key is "long".
        try {
            this.id = json.getInt("id");
            this.city = json.getString("city");
            this.description = json.getString("description");
            this.fullAddress = json.getString("full_address");
            this.lat = json.getDouble("lat");
            this.lng = json.getDouble("long");

            JSONObject createdAtJson = json.getJSONObject("created_at");
            JSONObject updatedAtJson = json.getJSONObject("updated_at");

            this.createdAt = new Timestamp(createdAtJson);
            this.updatedAt = new Timestamp(updatedAtJson);

            JSONObject typeJson = json.getJSONObject("type");
            this.type = new ReportType(typeJson);

            // Each entry becomes an Update; a broken entry still adds an Update with default
            // fields, because Update catches its own errors.
            JSONArray updatesJson = json.getJSONArray("updates");
            for (int i = 0; i < updatesJson.length(); i++) {
                JSONObject updateJson = updatesJson.getJSONObject(i);
                updates.add(new Update(updateJson));
            }
            
        } catch (JSONException e) {
            // Ignore
        }
    }

    public int getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public ReportType getType() {
        return type;
    }

    public Timestamp getCreatedAt() {
        return createdAt;
    }

    public ArrayList<Update> getUpdates() {
        return updates;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getDistance() {
        return distance;
    }

    public Boolean hasUpdates() {
        return updates.size() > 0;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setType(ReportType type) {
        this.type = type;
    }

    /**
     * Fluent builder that collects only the fields the form body needs.
     */
    public static class ReportBuilder {

        private Report report;

        public ReportBuilder() {
            report = new Report();
        }

        /**
         * The ReportType gets only an id; its code stays null.
         */
        public ReportBuilder setType(int typeId) {
            ReportType type = new ReportType();
            type.setId(typeId);
            report.setType(type);
            return this;
        }

        public ReportBuilder setLocation(LatLng location) {
            report.setLat(location.latitude);
            report.setLng(location.longitude);
            return this;
        }

        public ReportBuilder setDescription(String description) {
            report.setDescription(description);
            return this;
        }

        /**
         * setType must be called first, since getType() is dereferenced without a check.
         */
        public RequestBody build() throws IOException {
            String typeId = report.getType().getId() + "";
            Double lat = report.getLat();
            Double lng = report.getLng();
            String description = report.getDescription();

            if (typeId == null || typeId.isEmpty()) {
                throw new IOException();
            } else if (lat == 0 || lng == 0) {
                throw new IOException();
            } else if (description == null || description.isEmpty()) {
                throw new IOException();
            }

            return new FormEncodingBuilder()
                    .add("type_id", typeId)
                    .add("description", description)
                    .add("lat", "" + lat)
                    .add("long", "" + lng)
                    .build();
        }
    }
}
