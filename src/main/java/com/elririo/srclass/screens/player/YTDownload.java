/*
 * Opens the download screen layout and keeps references to its main container and progress bar;
 * onCreate attaches no further behavior to them.
 */
package com.elririo.srclass.screens.player;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.elririo.srclass.R;

public class YTDownload extends AppCompatActivity {

    private static String youtubeLink;
    private LinearLayout mainLayout;
    private ProgressBar mainProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ytdownload);
        mainLayout = findViewById(R.id.main_layout);
        mainProgressBar = findViewById(R.id.prgrBar);

    }

}
