/*
 * Shows one project under construction on two swipeable pages, a customer detail page and a
 * progress page, and loads the project's details from the server using the id passed in the launch
 * intent. onCreate sets the layout, registers on the event bus, builds the pager and then fetches.
 * Each successful fetch stores the result, sets the title and posts it on the bus as a
 * ProjectDetailBeanEvent. Fetches run again on a RefreshUiEvent addressed to this class or on any
 * RESULT_OK activity result.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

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

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.ProjectDetailBeanEvent;
import com.dorderia.renovation_c.rxbus.event.RefreshUiEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.fragment.CustomerDetailFragment;
import com.dorderia.renovation_c.ui.renovation.mysite.fragment.ProjectProgressFragment;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnderConstructionProjectActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private int projectId;
    private List<Fragment> fragments = new ArrayList<>();
    private ProjectProgressFragment progressFragment;
    private ProjectDetailsBean projectDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_construction_project);
        // Registration lets refreshData receive RefreshUiEvent posts. It is paired with the
        // unregister in onDestroy so the bus stops holding the finished activity.
        RxBus.get().register(this);
        initViews();
        getDataFromServer();
    }

    /**
     * Stores the id under the "projectId" key, which is the key initViews reads back.
     */
    public static void toActivity(Activity activity, int projectId) {
        Intent intent = new Intent(activity, UnderConstructionProjectActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    private void initViews() {
        // Defaults to -1 when the extra is absent, and that value goes to the request as is.
        projectId = getIntent().getIntExtra("projectId", -1);
        CustomerDetailFragment fragment = new CustomerDetailFragment();
        progressFragment = new ProjectProgressFragment();
        fragments.add(fragment);
        fragments.add(progressFragment);
        // The adapter reads the fragments list live, so list order is page order: 0 is the
        // customer detail page and 1 is the progress page. The indicator then starts on page 0.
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
        indicator.setViewPager(viewpager, 0);
    }

    @OnClick({R.id.back_rl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl: {
                finish();
                break;
            }
        }
    }

    @Subscribe
    public void refreshData(RefreshUiEvent event){
        // Only events whose name equals this class's fully qualified name trigger a reload, so
        // refresh events meant for other screens are ignored.
        if(UnderConstructionProjectActivity.class.getName().equals(event.getEventName())){
            getDataFromServer();
        }
    }

    public void getDataFromServer() {
        // The dialog shown here is dismissed in the callback's onFinish.
        showProgressDialog();
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can update views directly. The subscription is handed to addSubscription.
        addSubscription(AppClient.getInstance().getApiStores().findProjectOneList(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ProjectDetailsBean>() {
                    @Override
                    public void onSuccess(ProjectDetailsBean model) {
                        bindProjectDetails(model);
                    }

                    private void bindProjectDetails(ProjectDetailsBean result) {
                        // A null body shows a load-failure toast and leaves the previous
                        // projectDetails and title unchanged.
                        if(result != null){
                            projectDetails = result;
                            RxBus.get().post(new ProjectDetailBeanEvent(result));
                            textViewTitle.setText(result.getResidentialQuartersName());
                        }else {
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a refetch, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {
            getDataFromServer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
