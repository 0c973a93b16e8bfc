/*
 * A single shared entry point for Glide requests into image views, with overloads for each source:
 * a string path or URL, a File, or a drawable resource id. String loads cache the transformed
 * result on disk, while File and resource loads skip the disk cache. Every request turns off the
 * crossfade animation. The circle variants add GlideCircleTransform with a border of width 1 in
 * gray99, and the corners variant adds rounded corners.
 */
package com.dorderia.renovation_c.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.dorderia.renovation_c.R;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * Scheme prefix for URIs that point into this app's packaged resources; used by
     * resourceIdToUri.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";

    public static final String FOREWARD_SLASH = "/";


    private ImageLoader() {
    }

    /**
     * The holder class creates the instance on the first call, and class initialization keeps it
     * single across threads.
     */
    public static final ImageLoader getInstance() {
        return ImageLoaderHolder.instance;
    }


    public void displayImage(Context context, String path, ImageView imageView) {

        // RESULT stores the cropped and resized output on disk, so a later load at the same size
        // skips decoding the source again.
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.chat_placeholder)
                .into(imageView);

    }

    /**
     * Same as the three-argument Context overload, except that the caller picks the placeholder
     * drawable.
     */
    public void displayImage(Context context, int placeholderId, String path, ImageView imageView) {

        Glide.with(context)
                .load(path)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .centerCrop()
                .into(imageView);

    }


    /**
     * Binding to the fragment makes the request pause and clear with the fragment's lifecycle
     * rather than the whole activity's.
     */
    public void displayImage(Fragment fragment, String path, ImageView imageView) {

        Glide.with(fragment)
                .load(path)
                .placeholder(R.drawable.chat_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Unlike the other path overloads, this one has no placeholder and no centerCrop, so the
     * view's own scale type applies. The listener is told whether the load succeeded or failed.
     */
    public void displayImage(Fragment fragment, String path, ImageView imageView, RequestListener requestListener) {

        Glide.with(fragment)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(requestListener)
                .dontAnimate()
                .into(imageView);
    }
    public void displayImage(Context context, String path, ImageView imageView, RequestListener requestListener) {

        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(requestListener)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * File loads bypass the disk cache, so a file rewritten at the same path is decoded again
     * instead of being served from disk.
     */
    public void displayImage(Context context, File file, ImageView imageView) {

        Glide.with(context).load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * override makes Glide decode at width x height pixels instead of the view's measured size.
     */
    public void displayImage(Context context, File file, ImageView imageView, int width, int height) {
        Glide.with(context)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, height)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    public void displayImage(Context context, String path, ImageView imageView, int width, int height) {

        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.chat_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .override(width, height)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * No placeholder and no crop here. The drawable is loaded through its android.resource URI so
     * it goes through the same Glide pipeline as remote images.
     */
    public void displayImage(Context context, int drawableid, ImageView imageView) {
        Glide.with(context)
                .load(resourceIdToUri(context, drawableid))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * The border width 1 is passed to Utils.pixToDip inside GlideCircleTransform. Each call builds
     * a new transform, but equal border settings yield the same getId, so cached results still
     * match.
     */
    public void displayCricleImage(Context context, int drawableid, ImageView imageView) {
        Glide.with(context)
                .load(resourceIdToUri(context, drawableid))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideCircleTransform(context,1,context.getResources().getColor(R.color.gray99)))
                .dontAnimate()
                .into(imageView);
    }

    public void displayCricleImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.head)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .transform(new GlideCircleTransform(context,1,context.getResources().getColor(R.color.gray99)))
                .into(imageView);
    }

    /**
     * Uses the fragment's activity for the context and the border color, so the fragment must be
     * attached; getActivity returns null otherwise.
     */
    public void displayCricleImage(Fragment fragment, String path, ImageView imageView) {
        Glide.with(fragment)
                .load(path)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.head)
                .transform(new GlideCircleTransform(fragment.getActivity(),1,fragment.getActivity().getResources().getColor(R.color.gray99)))
                .into(imageView);
    }
    public void displayCricleImage(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .transform(new GlideCircleTransform(context,1,context.getResources().getColor(R.color.gray99)))
                .into(imageView);
    }

    /**
     * Rounds all four corners with radius 10 and margin 0. Results are not written to the disk
     * cache.
     */
    public void displayCornersImage(Context context, String path, int placeholderId, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .bitmapTransform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(imageView);
    }



    public Uri resourceIdToUri(Context context, int resourceId){
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }


    private static class ImageLoaderHolder {
        private static final ImageLoader instance = new ImageLoader();
    }


}
