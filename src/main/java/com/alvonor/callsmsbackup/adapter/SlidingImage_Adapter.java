/*
 * Inflates one item_image page per drawable id in IMAGES when ViewPager asks for it and removes it
 * when the page goes away. The page View itself is the key ViewPager passes back.
 */
package com.alvonor.callsmsbackup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvonor.callsmsbackup.R;

import java.util.ArrayList;

/**
 * Pages of the WhatsApp guide: one item_image page per drawable id.
 */
public class SlidingImage_Adapter extends PagerAdapter {

    private final ArrayList<Integer> IMAGES;
    private final LayoutInflater inflater;

    public SlidingImage_Adapter(Context context, ArrayList<Integer> IMAGES) {
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup view, int position) {
        // attachToRoot is false, so the page is added to the container by hand below.
        View imageLayout = inflater.inflate(R.layout.item_image, view, false);
        ImageView imageView = imageLayout.findViewById(R.id.image);
        imageView.setImageResource(IMAGES.get(position));
        view.addView(imageLayout, 0);
        // This View is the key later given to destroyItem and isViewFromObject.
        return imageLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches its key only when they are the same View.
        return view.equals(object);
    }
}
