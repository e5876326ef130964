/*
 * Shows a list of countries fetched from a remote service and lets the user pick one. onCreate
 * themes the screen, installs the toolbar with a back arrow, shows a progress dialog and starts an
 * asynchronous Retrofit call for every RetroData. The callback shares that dialog. On success it
 * dismisses the dialog and hands the list to CustomAdapter in mode 111. On an HTTP error or a
 * network failure it dismisses the dialog and shows an error alert instead.
 */
package com.velvania.moshnumbers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.velvania.moshnumbers.model.RetroData;
import com.velvania.moshnumbers.network.GetDataService;
import com.velvania.moshnumbers.network.RetrofitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CatagoryList extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CustomAdapter adapter;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the layout is inflated with its
        // styles.
        setTheme(R.style.AppTheme_Catagory);
        // These window bar colour setters exist only from Lollipop (API 21), so older devices keep
        // the default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.custom));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_catagory_list);
        toolbar=findViewById(R.id.main_toolbar);

        // Once the toolbar is installed as the action bar, getSupportActionBar returns it for the
        // title and home-button calls below.
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Select a Country");
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // The dialog is final so the anonymous callback can dismiss it on either outcome.
        final SweetAlertDialog pDialog = new SweetAlertDialog(CatagoryList.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#230C43"));
        pDialog.setTitleText("Loading ...");
        // Showing or dismissing a dialog for an activity that is finishing can throw, so every
        // dialog call here checks isFinishing first.
        if (!isFinishing()){
            pDialog.show();}

       // Retrofit builds an implementation of the GetDataService interface, and getAllData returns
       // a call that has not started yet.
       GetDataService ApiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
       Call<List<RetroData>> call = ApiService.getAllData();

        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so views can be touched inside them.
        call.enqueue(new Callback<List<RetroData>>() {
            @Override
            public void onResponse(Call<List<RetroData>> call, Response<List<RetroData>> response) {
                // A non-2xx status has no list in its body, so it is shown as a failure.
                if (!response.isSuccessful()) {
                    // Wrapping the response in an HttpException reuses the dismiss-and-alert path
                    // of onFailure.
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!isFinishing()){
                pDialog.dismiss();}
                // The list is only built once a response arrives.
                generateDataList(response.body());
            }
            @Override
            public void onFailure(Call<List<RetroData>> call, Throwable t) {
                if (!isFinishing()) {
                    pDialog.dismiss();

                    new SweetAlertDialog(CatagoryList.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Something went wrong!")
                            .show();
                }
            }
        });
    }

    /**
     * Mode 111 makes CustomAdapter read this RetroData list, inflate custom_row and open
     * SecondActivity when a row is tapped.
     */
    private void generateDataList(List<RetroData> countries) {
        recyclerView = findViewById(R.id.customRecyclerView);
        adapter = new CustomAdapter(this, countries,111);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles the toolbar back arrow; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        return true;
    }
}
