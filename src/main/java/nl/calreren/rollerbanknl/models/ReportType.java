/*
 * Holds a report type's numeric id and short code, either parsed from JSON or created empty for
 * ReportBuilder.
 */
package nl.calreren.rollerbanknl.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportType implements Serializable {


    private int id;
    private String type;

    public ReportType(JSONObject json) {
        try {
            this.id = json.getInt("id");
            this.type = json.getString("type");
        } catch (JSONException e) {
            // Ignore
        }
    }

    public ReportType() {

    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Maps RB, FL and PH to Dutch names and returns any other code unchanged. The code must be
     * non-null, because a switch on a null String throws.
     */
    public String getDisplayType() {
        String type = getType();

        switch (type) {
            case "RB":
                return "Rollerbank";
            case "FL":
                return "Flitser";
            case "PH":
                return "Papier & Helm";
        }

        return getType();
    }

    public void setId(int id) {
        this.id = id;
    }
}
