/*
 * Holds one entry of a number list as Gson reads it from JSON: a target number, a country name and
 * flag, and two time strings. All of them are plain strings, and each has a getter and a setter.
 */
package com.velvania.moshnumbers.model;

import com.google.gson.annotations.SerializedName;

public class RetroData2 {
    /**
     * Gson matches these keys exactly, including the mixed casing of "ToNumber", "Country_Name"
     * and "country_Flag". A JSON key that differs in case leaves its field null.
     */
    @SerializedName("ToNumber")
    private String to_number;

    @SerializedName("realtime")
    private String real_time;

    /**
     * The JSON key "time" fills number_time, while "realtime" fills real_time.
     */
    @SerializedName("time")
    private String number_time;

    @SerializedName("country_Flag")
    private String country_flag;

    @SerializedName("Country_Name")
    private String country_name;


    /**
     * Arguments run number, country, flag, time, real time, which is not the field order.
     */
    public RetroData2(String to_number, String country_name,String country_flag,String number_time,String real_time) {
        this.to_number = to_number;
        this.country_flag = country_flag;
        this.country_name = country_name;
        this.number_time = number_time;
        this.real_time = real_time;
    }

    public String getTo_number() {
        return to_number;
    }

    public void setTo_number(String to_number) {
        this.to_number = to_number;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name){
        this.country_name = country_name;
    }

    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }

    public String getNumber_time() {
        return number_time;
    }

    public void setNumber_time(String number_time) {
        this.number_time = number_time;
    }

    public String getReal_time() {
        return real_time;
    }

    public void setReal_time(String real_time) {
        this.real_time = real_time;
    }
}
