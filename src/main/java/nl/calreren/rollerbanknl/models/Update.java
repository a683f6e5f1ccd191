/*
 * Holds one report update parsed from JSON: its id, message and creation Timestamp. A missing key
 * prints a stack trace and leaves that field and the later ones at their defaults.
 */
package nl.calreren.rollerbanknl.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Update implements Serializable {

    private int id;
    private String message;
    private Timestamp createdAt;

    public Update(JSONObject json){

        try{
            this.id = json.getInt("id");
            this.message = json.getString("message");

            JSONObject createdTimestamp = json.getJSONObject("created_at");
            this.createdAt = new Timestamp(createdTimestamp);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public String getMessage(){
        return message;
    }

    public Timestamp getCreatedAt(){
        return createdAt;
    }
}
