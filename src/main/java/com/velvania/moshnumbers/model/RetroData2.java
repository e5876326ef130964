package com.velvania.moshnumbers.model;

import com.google.gson.annotations.SerializedName;

public class RetroData2 {
    @SerializedName("ToNumber")
    private String film_name;

    @SerializedName("realtime")
    private String real_time;

    @SerializedName("time")
    private String date;

    @SerializedName("country_Flag")
    private String film_image;

    @SerializedName("Country_Name")
    private String country_name;


    /**
     * Arguments run name, country, image, date, real time, which is not the field order.
     */
    public RetroData2(String film_name, String country_name,String film_image,String date,String real_time) {
        this.film_name = film_name;
        this.film_image = film_image;
        this.country_name = country_name;
        this.date = date;
        this.real_time = real_time;
    }

    public String getFilm_name() {
        return film_name;
    }

    public void setFilm_name(String film_name) {
        this.film_name = film_name;
    }

    public String getFilm_image() {
        return film_image;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String film_name){
        this.country_name = film_name;
    }

    public void setFilm_image(String film_image) {
        this.film_image = film_image;
    }

    public String getNumber_time() {
        return date;
    }

    public void setNumber_time(String date) {
        this.date = date;
    }

    public String getReal_time() {
        return real_time;
    }

    public void setReal_time(String real_time) {
        this.real_time = real_time;
    }
}
