package com.allenex.microdroid.slidingtab.fragment;

import com.allenex.microdroid.base.MicroFragment;

/**
 * Despite its name, setTabTitle returns the tab title rather than setting it.
 */
public abstract class MicroTabFrag extends MicroFragment {

    /**
     * This will display title on tab layout.
     *
     * @return String that will be set as title.
     */
    public abstract String setTabTitle();
}
