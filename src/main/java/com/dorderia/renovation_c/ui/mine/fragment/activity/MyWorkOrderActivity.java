/*
 * Shows work orders as three paged fragments under a title and a ViewPagerIndicator. onCreate
 * inflates the layout, and setupViews builds the fragments, giving each its page index as a "pos"
 * argument. It then swaps in any instance the FragmentManager already holds for that page and
 * hands the list to a FragmentPagerAdapter. toActivity chooses the opening page through the "pos"
 * extra. A RESULT_OK from any activity started from here refreshes all three fragments.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.mine.fragment.fragment.MyWorkOrderCompleteFragment;
import com.dorderia.renovation_c.ui.mine.fragment.fragment.MyWorkOrderDealFragment;
import com.dorderia.renovation_c.ui.mine.fragment.fragment.MyWorkOrderFragment;
import com.dorderia.renovation_c.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工单
 */

public class MyWorkOrderActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private MyWorkOrderFragment workOrderFragment;
    private MyWorkOrderDealFragment dealFragment;
    private MyWorkOrderCompleteFragment completeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work_order);
        setupViews();
    }

    /**
     * A fragment's index in this list is its page position; setupViews fills the list once, in
     * page order.
     */
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * pos is read back in setupViews as the page the indicator starts on and is passed on as
     * given.
     */
    public static void toActivity(Activity activity, int pos) {
        Intent intent = new Intent(activity, MyWorkOrderActivity.class);
        intent.putExtra("pos", pos);
        activity.startActivity(intent);
    }

    private void setupViews() {
        textViewTitle.setText("问题");
        workOrderFragment = new MyWorkOrderFragment();
        dealFragment = new MyWorkOrderDealFragment();
        completeFragment = new MyWorkOrderCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos",0);
        workOrderFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("pos",1);
        dealFragment.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("pos",2);
        completeFragment.setArguments(bundle3);
        // After a restore, the FragmentManager already holds the pager's fragments. Reusing them
        // keeps these fields pointing at the instances on screen, so refresh in onActivityResult
        // reaches them; the fresh instances built above are then dropped.
        workOrderFragment = restoredOr(0, workOrderFragment);
        dealFragment = restoredOr(1, dealFragment);
        completeFragment = restoredOr(2, completeFragment);
        fragments.add(workOrderFragment);
        fragments.add(dealFragment);
        fragments.add(completeFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewpager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so no page is destroyed when swiped away.
        viewpager.setOffscreenPageLimit(3);
        // The indicator opens on the page from the "pos" extra, or on page 0 when the extra is
        // absent.
        indicator.setViewPager(viewpager, getIntent().getIntExtra("pos", 0));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredOr(int position, T created) {
        Fragment found = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + viewpager.getId() + ":" + position);
        return created.getClass().isInstance(found) ? (T) found : created;
    }

    @OnClick(R.id.back_rl)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves all three fragments as they are.
        if(resultCode== Activity.RESULT_OK){
            workOrderFragment.refresh();
            dealFragment.refresh();
            completeFragment.refresh();
        }

    }
}
