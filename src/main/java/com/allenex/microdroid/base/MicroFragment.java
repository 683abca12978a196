package com.allenex.microdroid.base;

import android.support.v4.app.Fragment;

/**
 * Base of the library's fragments.
 */
public abstract class MicroFragment extends Fragment {
}
