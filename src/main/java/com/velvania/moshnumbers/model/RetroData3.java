package com.velvania.moshnumbers.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps "ToNumber" to to_number, "Messagebody" to message_body and "FromNumber" to
 * from_number.
 * Renaming a field keeps the mapping; changing a key breaks it.
 */
public class RetroData3 {
    @SerializedName("ToNumber")
    private String to_number;

    @SerializedName("Messagebody")
    private String message_body;

    @SerializedName("film_image")
    private String film_image;

    @SerializedName("message_time")
    private String time;

    @SerializedName("FromNumber")
    private String from_number;



    /**
     * Arguments run number, body, sender, image, time, which is not the field order.
     */
    public RetroData3(String to_number, String message_body,String from_number,String film_image,String time) {
        this.to_number = to_number;
        this.message_body = message_body;
        this.from_number = from_number;
        this.film_image = film_image;
        this.time = time;
    }

    public String getTo_number() {
        return to_number;
    }

    public void setTo_number(String to_number) {
        this.to_number = to_number;
    }

    public String getMessage_body() {
        return message_body;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public String getFrom_number() {
        return from_number;
    }

    public void setFrom_number(String from_number) {
        this.from_number = from_number;
    }

    public String getFilm_image() {
        return film_image;
    }

    public void setFilm_image(String film_image) {
        this.film_image = film_image;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
