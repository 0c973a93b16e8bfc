/*
 * Supplies one page of a ConvenientBanner as a network image. createView builds a stretched,
 * parent-filling ImageView and works out the decode size, and UpdateUI later loads the page's URL
 * into that view. UpdateUI relies on the fields createView sets, so it must be called after
 * createView.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.Utils;

public class NetworkImageHolderView implements Holder<String> {

    private ImageView  imageView;
    private ImageLoader imageLoader;
    private int        width;
    private int        height;

    @Override
    public View createView(Context context) {
        //height: 400/1280 of the screen height
        int screenHeight = Utils.getScreenHeight(context);
        // Integer math multiplies before dividing to keep precision, e.g. a 1920 px screen height
        // gives 600 px.
        height = screenHeight * 400 / 1280;
        width = Utils.getScreenWidth(context);

        //初始化需要显示的控件
        imageView = new ImageView(context);
        imageLoader = ImageLoader.getInstance();
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.width = ViewPager.LayoutParams.MATCH_PARENT;
        params.height = ViewPager.LayoutParams.MATCH_PARENT;
        //初始化布局控件
        imageView.setLayoutParams(params);
        // FIT_XY stretches the image to the view's full size, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //返回需要显示的控件
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Passes the precomputed width and height so the loader sizes the image for the banner.
        imageLoader.displayImage(context, data, imageView, width, height);
    }
}
