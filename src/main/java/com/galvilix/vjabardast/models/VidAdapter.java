/*
 * Binds a list of VidItem objects to card rows in a RecyclerView, inflating list_item for each
 * holder and filling its two texts and image on bind. The adapter reads and grows the same list
 * object passed to its constructor, so changes made through either reference are seen by both.
 */
package com.galvilix.vjabardast.models;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilix.vjabardast.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VidAdapter extends RecyclerView.Adapter<VidAdapter.ViewHolder> {
    private Context context;
    private ArrayList<VidItem> vid_list;




    public VidAdapter(Context context,ArrayList<VidItem> vid_list) {
        this.vid_list=vid_list;
        this.context=context;


    }



    @Override
    public int getItemCount() {
        return vid_list.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cv ;
    TextView vidTitle,vidByText;
        ImageView vidImage;

       public ViewHolder(View itemView) {
            super(itemView);
            cv= (CardView)itemView.findViewById(R.id.cv);
            vidTitle=(TextView)itemView.findViewById(R.id.vid_title);
            vidByText=(TextView)itemView.findViewById(R.id.vid_byText);
            vidImage=(ImageView)itemView.findViewById(R.id.vid_photo);
        }}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
       return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

       // The vid_title view gets getVidByText and the vid_byText view gets getVidTitle; YTResponse
       // builds each VidItem with the snippet title as vidByText, so vid_title ends up showing the
       // title.
       viewHolder.vidTitle.setText(vid_list.get(position).getVidByText());
        viewHolder.vidByText.setText(vid_list.get(position).getVidTitle());
        viewHolder.vidImage.setTag(vid_list.get(position).getVidID());
        // Picasso shows the loading drawable until the image at getVidURL arrives; the tag set
        // just above carries the video id.
        Picasso.with(context)
                .load(vid_list.get(position).getVidURL())
                .placeholder(R.drawable.loading).into(viewHolder.vidImage);

    }
    public void addMoreItems(ArrayList<VidItem> new_items){
        // Null or empty input leaves the list unchanged; otherwise the new items are appended
        // after the current last position.
        if(new_items!=null&&new_items.size()>0) {
            vid_list.addAll(new_items);
        }
    }


}
