package com.elvora.car.ui.activity;

// Stand-in for the video camera screen: no camera can be had here, so it only says so and goes back
// without a result (PushVideoFra reads a recording only from resultCode 101 with "videoPath" and "image").

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvora.car.R;

public class CameraActivity extends BaseFragAct {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_camera);
        TextView tvBack = findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult is called, so a caller started for result gets RESULT_CANCELED and
                // no "videoPath".
                finish();
            }
        });
    }
}
