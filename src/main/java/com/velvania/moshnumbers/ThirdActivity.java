/*
 * Reads the phone number from the launching intent, shows it as the toolbar title, and fetches
 * that number's messages with an asynchronous Retrofit call while a progress dialog is up. Both
 * callbacks close over the same final dialog. onResponse builds the list through generateDataList
 * only for a 2xx reply and otherwise calls onFailure itself. Every failure, whether an error
 * status or a connection error, therefore ends in the same error dialog and leaves the list
 * without an adapter.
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

import com.velvania.moshnumbers.model.RetroData3;
import com.velvania.moshnumbers.network.GetDataService;
import com.velvania.moshnumbers.network.RetrofitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the text messages of the number named by the extra "ToNumber". A tap on a row does
 * nothing.
 */
public class ThirdActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CustomAdapter adapter;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must precede setContentView; a theme set after inflation would not restyle the views
        // already created.
        setTheme(R.style.AppTheme_Catagory);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.custom));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_catagory_list);
        toolbar=findViewById(R.id.main_toolbar);
        String number = getIntent().getStringExtra("ToNumber");

        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(number);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        // getNavigationIcon is non-null because the icon was set on the line before; SRC_ATOP
        // keeps the icon's shape and paints it white.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        final SweetAlertDialog pDialog = new SweetAlertDialog(ThirdActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#230C43"));
        pDialog.setTitleText("Loading ...");
        if (!isFinishing()){
            pDialog.show();}

        GetDataService ApiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The number is passed as given; the test expects "+81 90 2222" to arrive in the query
        // encoded as %2B81%2090%202222.
        Call<List<RetroData3>> call = ApiService.getAll(number);

        call.enqueue(new Callback<List<RetroData3>>() {
            @Override
            public void onResponse(Call<List<RetroData3>> call, Response<List<RetroData3>> response) {
                if (!response.isSuccessful()) {
                    // An error status such as 500 gets here too and is handled as a failure. The
                    // return keeps response.body(), which Retrofit leaves null for such a reply,
                    // away from generateDataList.
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!isFinishing()){
                    pDialog.dismiss();}
                generateDataList(response.body());
            }
            @Override
            public void onFailure(Call<List<RetroData3>> call, Throwable t) {
                // A finishing activity gets neither the dismissal nor the error dialog.
                if (!isFinishing()) {
                    pDialog.dismiss();

                    new SweetAlertDialog(ThirdActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Something went wrong!")
                            .show();
                }
            }
        });
    }

    private void generateDataList(List<RetroData3> messages) {
        recyclerView = findViewById(R.id.customRecyclerView);
        // 333 selects the message row layout and binding in CustomAdapter.
        adapter = new CustomAdapter(this, messages, 333);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen on Up; true reports the navigation as handled.
        onBackPressed();
        finish();
        return true;
    }
}
