package com.dorronor.shbbiz.fragment;

import androidx.fragment.app.Fragment;

/** Base of the app's tab and list fragments. */
public class BaseFragment extends Fragment {
}
