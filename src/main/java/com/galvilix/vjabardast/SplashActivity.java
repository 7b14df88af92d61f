package com.galvilix.vjabardast;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // run() is called instead of start(), so the ad setup runs on the main thread before the
        // timer begins.
        new Thread(){
            @Override
            public void run() {
              ListActivity.loadAd(getApplicationContext());
            }
        }.run();

        // Waits 3 seconds and then opens the home screen through an implicit intent action, in
        // place of the splash, unless the user has closed the splash by then; finally makes sure
        // it opens even if the sleep is interrupted.
        Thread timerThread = new Thread(){
            public void run(){
                try{
                    sleep(3000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }finally{
                    Intent i = new Intent("com.galvilix.vjabardast.GridHomeActivity");
                    if(!isFinishing()){
                        startActivity(i);
                        finish();
                    }
                }
            }
        };
        timerThread.start();
    }
}
