/*
 * Shows the activity_service_mock layout and does nothing else; it loads no data and wires no
 * views.
 */
package com.zp.zptvstation.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zp.zptvstation.R;

public class ServiceActivityMock extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_mock);
    }
}
