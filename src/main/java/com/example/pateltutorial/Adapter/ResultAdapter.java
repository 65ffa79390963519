/*
 * Fills result_list rows with each result's title and a downscaled server thumbnail. A tap on a
 * card opens DownloadResult, passing the file's full URL and its bare name. Row views are looked
 * up again on every bind, and nothing is kept between rows.
 */
package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pateltutorial.Activity.DownloadResult;
import com.example.pateltutorial.Model.Registration.GetResult.GetResultResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ResultAdapter extends ArrayAdapter<GetResultResponse> {

    private Context context;
    private List<GetResultResponse> values;
    /**
     * A separate copy of values taken at construction. getView reads values, so later changes to
     * the caller's list show there but not in this copy.
     */
    private ArrayList<GetResultResponse> arraylist;

    public ResultAdapter(Context context, List<GetResultResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
        this.arraylist = new ArrayList<GetResultResponse>();
        this.arraylist.addAll(values);


    }

    private static class ViewHolder {
        TextView drid;
        TextView title;
        TextView age;
        TextView gender;
        TextView address;
        TextView vtype;
        TextView date;
        TextView diagnosis;
        TextView bloodgroup;
        TextView email;
        TextView father;
        TextView pid;
        TextView imgView;
        ImageView imgResult;
        CardView cvResult;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // Inflates result_list only when no recycled row is supplied; otherwise the recycled row
        // is refilled.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.result_list, parent, false);
        }
        final ViewHolder holder = new ResultAdapter.ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.cardview_result_title);
        holder.imgView=(TextView)convertView.findViewById(R.id.img_view_result);
        holder.imgResult=(ImageView)convertView.findViewById(R.id.result_img);
        holder.cvResult=(CardView)convertView.findViewById(R.id.cv_result_detail);
        Typeface fontStyle = Typeface.createFromAsset(getContext().getAssets(),
                "Fonts/maven-pro.regular.ttf");
        // The title is drawn bold and the image caption normal, both in the asset font.
        holder.title.setTypeface(fontStyle, Typeface.BOLD);
        holder.imgView.setTypeface(fontStyle,Typeface.NORMAL);

        convertView.setTag(holder);
        final GetResultResponse data = values.get(position);
        holder.title.setText(data.getTitle());



        // Full file URL sent as the pdffile extra. For example, file "r1.pdf" becomes SERVER_URL +
        // "/app/public/images/result/r1.pdf".
        final String val=Constant.SERVER_URL + "/app/public/images/result/" + data.getFile();

        final String rFile=data.getFile();


        // Loads that same file as the thumbnail, downscaled to 400x400. logo shows while loading,
        // and result_color shows if loading or decoding fails, for example when the file is a PDF.
        Picasso.
                with(context)
                .load(Constant.SERVER_URL + "/app/public/images/result/"+data.getFile())
                .placeholder(R.drawable.logo)
                .error(R.drawable.result_color)
                .resize(400,400)
                .into(holder.imgResult);

        holder.cvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends both the full URL and the bare name, so the receiving screen need not
                // rebuild either from SERVER_URL.
                Intent intent = new Intent(parent.getContext(), DownloadResult.class);
                intent.putExtra("pdffile",val);
                intent.putExtra("rfilename",rFile);
                parent.getContext().startActivity(intent);

            }
        });



        return convertView;
    }




}
