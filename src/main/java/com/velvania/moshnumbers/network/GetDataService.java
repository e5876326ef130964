/*
 * Retrofit service with three calls, each returning a JSON array as a model list: the countries,
 * the numbers for a country, and the messages for a number.
 */
package com.velvania.moshnumbers.network;

import com.velvania.moshnumbers.model.RetroData;
import com.velvania.moshnumbers.model.RetroData2;
import com.velvania.moshnumbers.model.RetroData3;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetDataService {
    @GET("admin/API/country_catagory.php")
    Call<List<RetroData>> getAllData();

    @POST("admin/API/get_lsit.php")
    Call<List<RetroData2>> getAllNumbers(
            @Query("no") String country);


    /**
     * The leading slash resolves from the host root, ignoring the path of the base URL.
     */
    @POST("/API/getAllMessages.php")
    Call<List<RetroData3>> getAll(
            @Query("no") String number);



}
