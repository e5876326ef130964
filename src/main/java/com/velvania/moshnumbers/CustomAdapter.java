/*
 * One RecyclerView adapter serves three screens, and the int mode passed by each caller picks the
 * list, row layout, binding and tap action. In mode 111, RetroData country rows show a name and
 * image, and a tap opens SecondActivity with the country name. In mode 222, RetroData2 number rows
 * are shown, and a tap opens ThirdActivity with the number. In mode 333, RetroData3 message rows
 * are shown, and taps do nothing. Each constructor fills only one list, so the mode must match the
 * list that was supplied.
 */
package com.velvania.moshnumbers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvania.moshnumbers.model.RetroData;
import com.velvania.moshnumbers.model.RetroData2;
import com.velvania.moshnumbers.model.RetroData3;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder> {

    private Context context;
    private List<RetroData> RD;
    private List<RetroData2> RD2;
    private List<RetroData3> RD3;
    /**
     * This is the mode code (111, 222 or 333) tested in every override; any other value yields
     * zero items.
     */
    private int value;


    //Get Value From CatagoryList
    public CustomAdapter(Context context, List<RetroData> countries,int value){
        this.context = context;
        this.RD = countries;
        this.value = value;
    }
    //Get Value From SecondActivity
    public CustomAdapter(SecondActivity context, List<RetroData2> RD2,int value){
        this.context = context;
        this.RD2 = RD2;
        this.value = value;
    }
    //Get Value From Third Activity
    public CustomAdapter(ThirdActivity context, List<RetroData3> RD3,int value){
        this.context = context;
        this.RD3 = RD3;
        this.value = value;
    }




    @Override
    public CustomAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = null;
        // attachToRoot is false in each inflate below because RecyclerView attaches the rows
        // itself.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (value==111) {
             v = inflater.inflate(R.layout.custom_row, viewGroup, false);

        }
        else if (value==222){
             v = inflater.inflate(R.layout.custom_row_new, viewGroup, false);
        }
        else if (value==333){
             v = inflater.inflate(R.layout.custom_row_last, viewGroup, false);
        }


        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int i) {
        // Position i indexes the list that belongs to the current mode.
        if (value==111) {

            viewHolder.txtTitle.setText(RD.get(i).getName());

            Glide.with(context).load(RD.get(i).getImage()).into(viewHolder.coverImage);

        }

        else if (value==222){


            // A "New" entry gets a narrow, centred red label 100 px wide, and any other entry gets
            // a black label 450 px wide. Both branches set colour and width because recycled rows
            // would otherwise keep the previous row's styling.
            if (RD2.get(i).getNumber_time().equals("New")){
                viewHolder.times.setTextColor(Color.RED);

                viewHolder.times.getLayoutParams().width=100;
                viewHolder.times.setGravity(Gravity.CENTER);
                viewHolder.times.setText(RD2.get(i).getNumber_time());

            }else {
                viewHolder.times.setTextColor(Color.BLACK);
                viewHolder.times.getLayoutParams().width=450;
                viewHolder.times.setText(RD2.get(i).getNumber_time());
            }

            viewHolder.real_time.setText(RD2.get(i).getReal_time());

            viewHolder.name.setText(RD2.get(i).getTo_number());
            viewHolder.country_name.setText(RD2.get(i).getCountry_name());
            // Glide loads the flag URL asynchronously and ties the request to the context's
            // lifecycle.
            Glide.with(context).load(RD2.get(i).getCountry_flag()).into(viewHolder.filmImage);




        }

        else if (value==333){



            viewHolder.nameLast.setText(RD3.get(i).getFrom_number());
            viewHolder.descLast.setText(RD3.get(i).getMessage_body());
            viewHolder.timeLast.setText(RD3.get(i).getTime());

            Glide.with(context).load(RD3.get(i).getFilm_image()).into(viewHolder.filmImageLast);


          }
    }

    /**
     * For example, mode 222 with five RetroData2 entries gives 5, while an unknown mode gives 0 so
     * no rows are created.
     */
    @Override
    public int getItemCount() {

        if (value==111)
             return RD.size();
        else if (value==222)
            return RD2.size();
        else if (value==333)
            return RD3.size();
        return 0;

    }

    /**
     * Looks up the ids of all three row layouts. An id that is absent from the inflated layout
     * gives null, and binding touches only the views of the current mode.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View mView;
        TextView txtTitle;
        private ImageView coverImage,filmImage,filmImageLast;
        TextView name,time,descLast,times,real_time,nameLast,timeLast,country_name;


        CustomViewHolder(View v) {
            super(v);
            mView = v;
            txtTitle = mView.findViewById(R.id.title);
            coverImage = mView.findViewById(R.id.coverImage);

            name =  mView.findViewById(R.id.name);
            time =  mView.findViewById(R.id.time);
            filmImage =  mView.findViewById(R.id.filmImage);

            nameLast =  mView.findViewById(R.id.nameLast);
            descLast =  mView.findViewById(R.id.descLast);
            timeLast =  mView.findViewById(R.id.timeLast);
            filmImageLast =  mView.findViewById(R.id.filmImageLast);

            country_name = mView.findViewById(R.id.country_name);

            times = mView.findViewById(R.id.times);
            real_time = mView.findViewById(R.id.real_time);


            // The whole row is the tap target.
            mView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while an item is being removed or a layout is
            // pending, so the check avoids reading a stale index.
            int position = getAdapterPosition();
            if(position != RecyclerView.NO_POSITION) {
                if (value==111) {


                    Intent intent = new Intent(context, SecondActivity.class);
                    intent.putExtra("Country_Name", RD.get(position).getName());
                    // This flag is needed when starting an activity from a context that is not an
                    // activity, and the mode 111 constructor accepts any Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if (value==222) {
                    // Mode 333 has no branch here, so tapping a message row does nothing.
                    Intent intent = new Intent(context, ThirdActivity.class);
                    intent.putExtra("ToNumber", RD2.get(position).getTo_number());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }


    }

}
