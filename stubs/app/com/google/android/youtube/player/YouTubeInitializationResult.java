/*
 * Stand-in for the YouTube Android Player API (not served here; it needs the YouTube app on a
 * device): why a player could not be initialised.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID
}
