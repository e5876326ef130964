package com.velvania.moshnumbers.model;

import com.google.gson.annotations.SerializedName;

/**
 * One country of the list. The JSON keys are the ones RetroData2 uses for the same data.
 */
public class RetroData {
    @SerializedName("Country_Name")
    private String name;

    @SerializedName("country_Flag")
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
