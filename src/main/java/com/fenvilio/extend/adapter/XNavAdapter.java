package com.fenvilio.extend.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Base of tab pagers: subclasses give the pages, their count and titles.
 */
public abstract class XNavAdapter extends FragmentStatePagerAdapter {

    public XNavAdapter(FragmentManager fm) {
        super(fm);
    }
}
