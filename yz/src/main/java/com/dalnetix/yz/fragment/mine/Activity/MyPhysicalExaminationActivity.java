/*
 * Shows the activity_my_physical_examination layout, with no further data or behaviour.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetix.yz.R;

public class MyPhysicalExaminationActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_physical_examination);

    }
}
