/*
 * Reads the country from the launching intent, titles and tints the toolbar, shows a progress
 * dialog, then requests that country's numbers asynchronously through Retrofit. Retrofit on
 * Android delivers both callbacks on the main thread, and either one can dismiss the final
 * progress dialog they share. A successful reply reaches generateDataList, the only place the list
 * gets an adapter. An HTTP error status is routed into onFailure, so a 500 reply and an
 * unreachable server end in the same error dialog.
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

import com.velvania.moshnumbers.model.RetroData2;
import com.velvania.moshnumbers.network.GetDataService;
import com.velvania.moshnumbers.network.RetrofitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the numbers of the country named by the extra "Country_Name". Tapping a row opens
 * ThirdActivity with that number.
 */
public class SecondActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CustomAdapter adapter;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout takes its attributes.
        setTheme(R.style.AppTheme_Catagory);
        // Window bar colours can only be set from API 21 on; older devices keep the theme's
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.custom));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_catagory_list);
        toolbar=findViewById(R.id.main_toolbar);
        // Null when the extra is absent; the value is both the toolbar title and the argument of
        // the request.
        String country = getIntent().getStringExtra("Country_Name");

        setSupportActionBar(this.toolbar);
        // Non-null only because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setTitle(country);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        final SweetAlertDialog pDialog = new SweetAlertDialog(SecondActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#230C43"));
        pDialog.setTitleText("Loading ...");
        // Skips showing the dialog when the activity is already finishing.
        if (!isFinishing()){
            pDialog.show();}

        GetDataService ApiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<List<RetroData2>> call = ApiService.getAllNumbers(country);

        call.enqueue(new Callback<List<RetroData2>>() {
            @Override
            public void onResponse(Call<List<RetroData2>> call, Response<List<RetroData2>> response) {
                // Retrofit calls onResponse for every HTTP reply, 4xx and 5xx included. Wrapping
                // such a response in an HttpException and returning sends, say, a 500 to the error
                // dialog instead of building a list from its body.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!isFinishing()){
                    pDialog.dismiss();}
                // An empty JSON array gives an empty list, so the screen shows no rows and no
                // error.
                generateDataList(response.body());
            }
            @Override
            public void onFailure(Call<List<RetroData2>> call, Throwable t) {
                // When the activity is finishing, nothing is dismissed or shown, so no dialog is
                // attached to a closing screen.
                if (!isFinishing()) {
                    pDialog.dismiss();

                    new SweetAlertDialog(SecondActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Something went wrong!")
                            .show();
                }
            }
        });
    }

    private void generateDataList(List<RetroData2> numbers) {
        recyclerView = findViewById(R.id.customRecyclerView);
        // 222 selects the number row layout, binding and click target in CustomAdapter.
        adapter = new CustomAdapter(this, numbers, 222);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back and finishes the screen; returning true tells the support library the Up press
        // was handled.
        onBackPressed();
        finish();
        return true;
    }
}
