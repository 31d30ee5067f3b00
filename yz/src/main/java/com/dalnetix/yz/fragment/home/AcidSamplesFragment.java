/*
 * Inflates the acid_samples_fragment layout and returns it. There is no state, data loading or
 * event handling, so the layout alone decides what is shown.
 */
package com.dalnetix.yz.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.BaseFragment;

public class AcidSamplesFragment extends BaseFragment {
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.acid_samples_fragment, container, false);
        return view;
    }
}
