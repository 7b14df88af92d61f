/*
 * Plays one video in the player view. onCreate inflates the layout and asks the view to initialise
 * with YTConfig.API_KEY, passing itself as the listener. On success it loads the id from the
 * starting intent, and on failure it shows YTConfig.ERROR_INITIALIZE in a long toast.
 */
package com.galvilix.vjabardast;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the video whose id ListActivity hands over under VID_TO_PLAY.
 */
public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        playerView.initialize(YTConfig.API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // wasRestored is true when the player came back from saved state, so the video is loaded
        // only on a fresh initialisation.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra(ListActivity.VID_TO_PLAY));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, YTConfig.ERROR_INITIALIZE, Toast.LENGTH_LONG).show();
    }
}
