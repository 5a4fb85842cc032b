/*
 * A pager page that shows one remote image: newInstance puts the URL in the fragment's arguments,
 * and onCreateView reads it back and loads it with Glide into the inflated view.
 */
package com.rallevio.dms.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallevio.dms.R;

/**
 * One page of GrImagePagerActivity: the image at the given URL; a tap closes the viewer.
 */
public class GrImageDetailFragment extends Fragment {

    public static GrImageDetailFragment newInstance(String url) {
        GrImageDetailFragment fragment = new GrImageDetailFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field, so the URL is still there when the system
        // recreates the fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = (ImageView) inflater.inflate(R.layout.image_detail_fragment, container, false);
        Glide.with(this).load(getArguments().getString("url")).into(image);
        // finish ends the host activity, which closes the whole viewer rather than just this page.
        image.setOnClickListener(v -> getActivity().finish());
        return image;
    }
}
