/*
 * Keeps the pretty, raw and time strings of one JSON timestamp object. A missing key prints a
 * stack trace and leaves that field and the later ones null.
 */
package nl.calreren.rollerbanknl.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Timestamp implements Serializable {

    private String pretty;
    private String raw;
    private String time;

    public Timestamp(JSONObject timestamp){
        try{
            this.pretty = timestamp.getString("pretty");
            this.raw = timestamp.getString("raw");
            this.time = timestamp.getString("time");

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public String getPretty(){
        return pretty;
    }

    public String getTime(){
        return time;
    }
}
