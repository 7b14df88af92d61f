/*
 * Builds the home screen at run time: for each entry in titles it creates a 100dp row holding a
 * picture button and a bold title, and appends it to the ll_layoutHolder container from the
 * layout. The row, its picture and its title all carry the same playlist ID from playListIds as
 * their tag and share this activity as click listener. Any tap reaches onClick, which reads that
 * tag and starts ListActivity with the ID as an intent extra. onCreate must read the screen
 * density before populateItems runs, because every size goes through dpToPixel.
 */
package com.galvilix.vjabardast;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Serves as the click listener itself, so one instance handles every row, picture and title that
 * populateItems creates.
 */
public class GridHomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key used by goToListVideos; ListActivity reads the extra under this same
     * constant to build its YTConfig.
     */
    public static final String SELECTED_PLAY_LIST_ID="com.dd.selected.playlist";
    private LinearLayout container;
    /**
     * Display density read in onCreate; dpToPixel multiplies by it, so a size computed before it
     * is set would come out as 0 pixels.
     */
    private float scale_density;

    /**
     * Titles array for the UI elements
     */
    String [] titles= {"స్వాతిచినుకులు",
                        "నా పేరు మీనాక్షీ",
                        "మనసు మమత",
                        "ఆడదే ఆధారం",
                        "అభిషేకం",
                        "ఒకరికి ఒకరు",
                        "సావిత్రి",
                        "అత్తారింటికి దారేది",
                        "సీతమ్మ వాకిట్లో సిరిమల్లి...",
                        "ఆడాళ్ళా మజాకా",
                        "స్టార్ మహిళ",
                        "మల్లీశ్వరి",
                        "ఉయ్యలా జంపాల",
                        "OK జాను",
                        "లక్ష్మీ కళ్యాణం",
                        "కుంకుమ పువ్వు",
                        "కోయిలమ్మ",
                        "అష్టా చెమ్మా",
                        "కొంగుముడి",
                        "నాన్నకు ప్రేమతో",
                        "అమెరికా అమ్మాయి",
                        "ముద్ద మందారం",
                        "పక్కింటి  అమ్మాయి",
                        "రామా సీత",
                        "అమ్మ నా కోడలా",
                        "కుంకుమ భాగ్య",
                        "గంగ",
                        "పున్నాగ",
                        "గృహ ప్రవేశం",
                        "కళ్యాణ వైభోగమే",
                        "నా కోడలు బంగారం",
                        "ఇద్దరు అమ్మాయిలు",
                        "ముత్యాలముగ్గు"
    };
    /**
     * Parallel to titles: entry i is the playlist opened by row i. populateItems loops over
     * titles.length and indexes this array with the same i, so it needs at least as many entries
     * as titles, and reordering one array without the other sends a title to another playlist.
     */
    String [] playListIds = {"PLhFZrcu-dWgnUO4wHnmUBcsvaLcbZNUIn",
                                "PLhFZrcu-dWgktqW3zba6niSWW-gdo7Fhe",
                                "PLhFZrcu-dWgkTPCqwBGURa0R-00KdXUX6",
                                "PLhFZrcu-dWgkGxtxBRblg6ieKyqWC4AbQ",
                                "PLhFZrcu-dWgkzo4TyGDpXxKu2nM4xhfrz",
                                "PLhFZrcu-dWgmKdeRMyb3IMIctzKH2O0Lm",
                                "PLhFZrcu-dWgmf3b_q9bOqIfCvEroFLkCi",
                                "PLhFZrcu-dWglW4Tqj-jH4SRI_iTjO_LxG",
                                "PLhFZrcu-dWglzO2u4YKAZbXfk9DjzOcTd",
                                "PLhFZrcu-dWgmg8gloS_6atIanhWvsWPWB",
                                "PLhFZrcu-dWglkBmMoHbp15nlBMm6Ff6PP",
                                "PLGzFvX026Cm6AsWjxkc3ijXZiBRwYldhO",
                                "PLGzFvX026Cm50A3YbexJoB9nYk7eLuMZI",
                                "PLGzFvX026Cm6KYSkbZuaJNbblTJPDpSiy",
                                "PLGzFvX026Cm5gBa8m5F-RFk6VgL-Izdyg",
                                "PLGzFvX026Cm6XNfNIbucGgpesDIt38IMJ",
                                "PLGzFvX026Cm6NMFjCocuvv_ao4LkjZpQl",
                                "PLGzFvX026Cm4loVUszjDUtNUVudkwjmqK",
                                "PLGzFvX026Cm5hsW8xSMFsTT_4HZOyJvR8",
                                "PLGzFvX026Cm6lRRMyQnFHNaL0pKjGjOnS",
                                "PLdfIdC-Yh0OsdZNB0dhlw4-fAfpPmtv98",
                                "PLdfIdC-Yh0OsHMG5230MQ7-Fkx0fl2unx",
                                "PLdfIdC-Yh0OsUULShOKacp6X_HNOVlh4y",
                                "PLdfIdC-Yh0OtGuWdGbgkoDMFDwgiAGIRM",
                                "PLdfIdC-Yh0OtJytVqN47i-Ft9iZWiogwp",
                                "PLdfIdC-Yh0OsgVRics0LOsytCp3_vxQTQ",
                                "PLdfIdC-Yh0OuLj-Ma5GWNCHBKDfk_ChQd",
                                "PLdfIdC-Yh0OvjMWFplbr_FDH8hNd45nCr",
                                "PLdfIdC-Yh0Ouov4MmqVYHShk9ivtJ2Six",
                                "PLdfIdC-Yh0OvogV6nqHLLKm0dqxvZKy9K",
                                "PLdfIdC-Yh0OtT9VV0W0giaq2L9nribv_M",
                                "PLdfIdC-Yh0OtVJYkjHJ9IXunG2GuHGG2T",
                                "PLdfIdC-Yh0OuLJR4fTp3IhjPtowJQAYgg"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_home);
        // Read before populateItems is called, because populateItems converts every size through
        // dpToPixel.
        scale_density=getResources().getDisplayMetrics().density;
        container=(LinearLayout)findViewById(R.id.ll_layoutHolder);
        populateItems();
    }

    private void populateItems() {
        // One row per title, in array order, so row i on screen matches titles[i], playListIds[i]
        // and picture s(i+1).
        for(int i=0;i<titles.length;i++) {
            LinearLayout parentLayout = new LinearLayout(this);
            // Full width and 100dp tall; the 5dp bottom margin below leaves a gap between rows.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  dpToPixel(100));
            parentLayout.setWeightSum(5);
            parentLayout.setOrientation(LinearLayout.HORIZONTAL);
            parentLayout.setBackgroundResource(R.color.color_grid_item);
            layoutParams.setMargins(0,0,0,dpToPixel(5));
            // The row, picture and title each get the same tag, because each has its own click
            // listener and onClick only sees the view that was tapped.
            parentLayout.setTag(playListIds[i]);
            parentLayout.setLayoutParams(layoutParams);
            parentLayout.setOnClickListener(this);

            ImageButton childImage = new ImageButton(this);
            // The picture is 80dp wide and takes weight 1 of the row's weight sum of 5; the title
            // view carries no weight.
            LinearLayout.LayoutParams childImageLayout= new LinearLayout.LayoutParams( dpToPixel(80),  LinearLayout.LayoutParams.MATCH_PARENT,1);
            childImage.setScaleType(ImageView.ScaleType.FIT_XY);
            childImage.setTag(playListIds[i]);
            childImage.setOnClickListener(this);
            // Passes i+1 because getBackGroundResource numbers its pictures from 1: row 0 gets s1
            // and row 32 gets s33.
            childImage.setBackgroundResource(getBackGroundResource(i+1));
            childImage.setLayoutParams(childImageLayout);

            TextView textView = new TextView(this);
            FrameLayout.LayoutParams textViewLayoutParams= new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT,  Gravity.CENTER_VERTICAL);

            textView.setText(titles[i]);
            // Left and top padding in dp, e.g. 20dp and 25dp become 30px and 38px (37.5 + 0.5,
            // then truncated) at density 1.5.
            textView.setPadding(dpToPixel(20),dpToPixel(25),0,0);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTag(playListIds[i]);
            textView.setOnClickListener(this);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // A long title wraps to two lines at most, so it stays inside the fixed 100dp row at
            // 24sp.
            textView.setMaxLines(2);
            textView.setLayoutParams(textViewLayoutParams);

            // Added picture first so it sits on the left and the title follows it in the
            // horizontal row.
            parentLayout.addView(childImage);
            parentLayout.addView(textView);
            container.addView(parentLayout);

        }
    }

    /**
     * Maps a 1-based row number to its picture: values 1 to 33 give s1 to s33, and any other
     * value, such as 34 for a title added without a new case, falls back to R.drawable.loading.
     */
    private int getBackGroundResource(int forItem) {
        int backGroundResource=R.drawable.loading;
        switch (forItem){
            case 1:
                backGroundResource=R.drawable.s1;
                break;
            case 2:
                backGroundResource=R.drawable.s2;
                break;
            case 3:
                backGroundResource=R.drawable.s3;
                break;
            case 4:
                backGroundResource=R.drawable.s4;
                break;

            case 5:
                backGroundResource=R.drawable.s5;
                break;
            case 6:
                backGroundResource=R.drawable.s6;
                break;
            case 7:
                backGroundResource=R.drawable.s7;
                break;
            case 8:
                backGroundResource=R.drawable.s8;
                break;
            case 9:
                backGroundResource=R.drawable.s9;
                break;
            case 10:
                backGroundResource=R.drawable.s10;
                break;
            case 11:
                backGroundResource=R.drawable.s11;
                break;
            case 12:
                backGroundResource=R.drawable.s12;
                break;
            case 13:
                backGroundResource=R.drawable.s13;
                break;
            case 14:
                backGroundResource=R.drawable.s14;
                break;
            case 15:
                backGroundResource=R.drawable.s15;
                break;
            case 16:
                backGroundResource=R.drawable.s16;
                break;
            case 17:
                backGroundResource=R.drawable.s17;
                break;
            case 18:
                backGroundResource=R.drawable.s18;
                break;
            case 19:
                backGroundResource=R.drawable.s19;
                break;
            case 20:
                backGroundResource=R.drawable.s20;
                break;
            case 21:
                backGroundResource=R.drawable.s21;
                break;
            case 22:
                backGroundResource=R.drawable.s22;
                break;
            case 23:
                backGroundResource=R.drawable.s23;
                break;
            case 24:
                backGroundResource=R.drawable.s24;
                break;
            case 25:
                backGroundResource=R.drawable.s25;
                break;
            case 26:
                backGroundResource=R.drawable.s26;
                break;
            case 27:
                backGroundResource=R.drawable.s27;
                break;
            case 28:
                backGroundResource=R.drawable.s28;
                break;
            case 29:
                backGroundResource=R.drawable.s29;
                break;
            case 30:
                backGroundResource=R.drawable.s30;
                break;
            case 31:
                backGroundResource=R.drawable.s31;
                break;
            case 32:
                backGroundResource=R.drawable.s32;
                break;
            case 33:
                backGroundResource=R.drawable.s33;
                break;



        }
            return backGroundResource;
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating, e.g.
     * 100dp at density 2.625 gives 262.5 + 0.5 = 263.
     */
    private int dpToPixel(int i) {
        return (int) (i * scale_density + 0.5f);
    }

    /**
     * A tap on a row, picture or title arrives here and is passed on unchanged.
     */
    @Override
    public void onClick(View v) {

     onClickItem(v);

    }

    /**
     * getTag() is only non-null on the views populateItems tagged, so this listener must only be
     * attached to views given a playlist tag.
     */
    public void onClickItem(View v) {
        goToListVideos(v.getTag().toString());
    }

    /**
     * Hands the chosen playlist ID to ListActivity under SELECTED_PLAY_LIST_ID; it is the only
     * data the next screen receives.
     */
    public void goToListVideos(String selectedListID){
        Intent intent=new Intent(this,ListActivity.class);
        intent.putExtra(SELECTED_PLAY_LIST_ID,selectedListID);
        startActivity(intent);
    }
}
