/*
 * Full-screen gallery that pages through a list of image URLs with one ImageDetailFragment per
 * URL. onCreate reads the start index, the URL list and the fallback drawable id from the Intent.
 * It then keeps an "n of total" indicator in step with the selected page. The current page is
 * saved under STATE_POSITION, and on recreation it overrides the Intent's index.
 */
package com.dorderia.renovation_c.view.imagepreview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity {

	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_DEFAULT_IMAGE_URLS = "EXTRA_DEFAULT_IMAGE_URLS";// 图片加载失败时展示的默认图片

	@BindView(R.id.pager)
	HackyViewPager mPager;
	@BindView(R.id.indicator)
	TextView indicator;
	private int currentPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		currentPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
		int defaultImage = getIntent().getIntExtra(EXTRA_DEFAULT_IMAGE_URLS, 0);

		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls, defaultImage);
		mPager.setAdapter(mAdapter);
		// The text starts at page 1; the listener below corrects it when setCurrentItem jumps to
		// another page.
		String text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
		// A single image hides the counter but keeps its space, because the view is INVISIBLE
		// rather than GONE.
		if (mPager.getAdapter().getCount() == 1) {
			indicator.setVisibility(View.INVISIBLE);
		}
		indicator.setText(text);
		// 更新下标
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				String text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
				indicator.setText(text);
			}

		});
		if (savedInstanceState != null) {
			// A restored position wins over EXTRA_IMAGE_INDEX, so rotating the screen keeps the
			// page being viewed.
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}

		mPager.setCurrentItem(currentPosition);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", mPager.getCurrentItem());
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> imageUrls;
		public int defaultImageRes;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls, int defaultImageRes) {
			super(fm);
			this.imageUrls = imageUrls;
			this.defaultImageRes = defaultImageRes;
		}

		@Override
		public int getCount() {
			// A missing URL extra gives zero pages instead of a NullPointerException here.
			return imageUrls == null ? 0 : imageUrls.size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentStatePagerAdapter may destroy off-screen fragments, so each one gets
			// everything it needs through newInstance's arguments.
			return ImageDetailFragment.newInstance(this.imageUrls.get(position), defaultImageRes);
		}

	}

}
