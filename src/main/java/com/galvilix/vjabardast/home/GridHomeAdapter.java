/*
 * Supplies a grid with one styled Button per entry, counting entries by mThumbIds and tagging each
 * button with the string at the same index in mStringIds. Views are recycled: styling is applied
 * only when a new Button is built, while text and tag are set on every call, so the arrays must
 * stay aligned by index.
 */
package com.galvilix.vjabardast.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.galvilix.vjabardast.R;

public class GridHomeAdapter extends BaseAdapter {
    private Context mContext;

    public GridHomeAdapter(Context c) {
        mContext = c;
    }

    /**
     * Every mThumbIds element counts, so with its 15 entries the grid shows positions 0 to 14, and
     * each of those positions is later used to index mStringIds.
     */
    public int getCount() {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new Button for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {

            Button btn;
            if (convertView == null) {
                // Styling is set only here, on a newly built Button; a recycled one already
                // carries it, so any per-item styling must go below the if-else instead.
                btn = new Button(mContext);

                btn.setBackgroundResource(R.drawable.loading);
                // The float form of setTextSize is in scaled pixels, while setPadding below takes
                // raw pixels.
                btn.setTextSize(30f);
                btn.setTextColor(Color.BLUE);
                btn.setTypeface(Typeface.DEFAULT_BOLD);
                btn.setPadding(6, 6, 6, 6);



            } else {
                btn = (Button)convertView;
            }
            // a recycled button must show the current position's text and playlist id
            btn.setText("Btn"+position);
            // Throws ArrayIndexOutOfBoundsException if mStringIds is shorter than mThumbIds, since
            // position ranges over mThumbIds.length; both have 15 entries.
            btn.setTag(mStringIds[position]);


            return btn;
        }


    // references to our images
    public Integer[] mThumbIds = {
            R.drawable.a1,R.drawable.a1,
            R.drawable.a1,R.drawable.a1,
            R.drawable.a1,R.drawable.a1,R.drawable.a1,R.drawable.a1,
            R.drawable.a1,R.drawable.a1,R.drawable.a1,R.drawable.a1,
            R.drawable.a1,R.drawable.a1,R.drawable.a1
    };
    public String[] titles = {
            "సుందరకాండ",
            "రామాయణం",
            "మహభారతం",
            "భాగవతం",
            "శివానందలహరి",
            "శ్రీ రామ కథామృతము",
            "శ్రీ వేంకటేశ్వర వైభవం",
            "శ్రీ వినాయక వైభవం",
            "శ్రీ కార్తీకమాస మాహత్యం",
            "శ్రీ మహలక్ష్మీ వైభవం",
            "శ్రీ కామాక్షీ వైభవం",
            "శ్రీ సుబ్రమణ్య వైభవం",
            "శ్రీ చెంగలాంబ వైభవం",
            "శ్రీ గోవిందనామ వైభవం",
            "శ్రీ ఆదిత్య హృదయం"

    };
    /**
     * Entry i becomes the tag of the button at position i, so anything reading a button's tag gets
     * the string for that cell.
     */
    public String[] mStringIds = {
            "PLhFZrcu-dWglnVxPD_oGolheCcRnSyTk6",
            "PLhFZrcu-dWgmm3nYgwbbCoU1RNE5PwmxO",
            "PLhFZrcu-dWgmkYXrUSnuCvPO1cClpPFsN",
            "PLhFZrcu-dWglmJbxKHIVVj6S07w49ITml",
            "PLhFZrcu-dWgmnq8dzZpspjl9J_ga2QgfB",
            "PLhFZrcu-dWglfRoafanCuQx_lvD-kq788",
            "PLhFZrcu-dWgm-EE-HXYB29x6U33dg9Rqd",
            "PLhFZrcu-dWgk5-GdqxVk6VDSURCPgt-sk",
            "PLhFZrcu-dWgkjreOvRwi2FLwDCfxblaDC",
            "PLhFZrcu-dWgksqXrPvuUnbYOdz7U89XjX",
            "PLhFZrcu-dWgnEgsmt2HS8R9VT8SkbU5gl",
            "PLhFZrcu-dWgmcr0H5xOCO-yJZHiqtSpy1",
            "PLhFZrcu-dWgnejdnZn6H_yw25dZUpcSN9",
            "PLhFZrcu-dWglubssrx8xgG-LQQplDy2uE",
            "PLhFZrcu-dWgkh-X1eyngcxe9jMdo8Tkd8"
    };
}
