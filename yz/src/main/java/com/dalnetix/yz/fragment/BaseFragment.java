/*
 * Fragment base holding a package-visible Context field for subclasses.
 */
package com.dalnetix.yz.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    Context mcontext;

}
