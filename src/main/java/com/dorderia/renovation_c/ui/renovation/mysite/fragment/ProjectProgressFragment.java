/*
 * Shows a project's construction-stage and acceptance items in two collapsible lists and opens
 * detail screens when items are tapped. Data arrives only through the bus subscription
 * refreshData, which stores the latest ProjectDetailsBean and pushes its three tag lists into
 * three adapters, then enables or greys each header by whether its list has items. init registers
 * with the bus and builds the adapters; onDestroy unregisters. Item taps travel from adapter
 * listeners into handleDetailsClick, which reads the stored project details, so a details event
 * must arrive before any detail tap.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.ProjectDetailBeanEvent;
import com.dorderia.renovation_c.ui.BaseFragment;
import com.dorderia.renovation_c.ui.renovation.mysite.ConstructionScheduleActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.adapter.ProjectProgressAdapter;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ArchiveFilesActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ComplaintsActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ConstructionProgressActivity;
import com.dorderia.renovation_c.view.ItemsListView;

public class ProjectProgressFragment extends BaseFragment {
    public static final String PROJECTID = "PROJECTID";
    @BindView(R.id.tv_acceptance)
    TextView tv_acceptance;
    @BindView(R.id.tv_construction_stage)
    TextView tv_construction_stage;
    @BindView(R.id.list_acceptance)
    ItemsListView list_acceptance;
    @BindView(R.id.list_construction_stage)
    ItemsListView list_construction_stage;
    /**
     * All three share one adapter class and differ only in which tag list refreshData gives them
     * and which callbacks their listeners forward.
     */
    private ProjectProgressAdapter planAdapter, constructionAdapter, acceptanceAdapter;
    /**
     * Null until the first ProjectDetailBeanEvent arrives, then replaced by each later event.
     */
    private ProjectDetailsBean projectDetails;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_project_progress;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration is what lets refreshData receive events; it is paired with the unregister
        // in onDestroy.
        RxBus.get().register(this);
        initAdapters();
    }

    /**
     * Builds the three adapters, puts the acceptance and construction adapters into their lists,
     * and wires listeners: the plan and construction adapters forward all four callbacks, the
     * acceptance adapter only details.
     */
    private void initAdapters() {
        planAdapter = new ProjectProgressAdapter(mActivity);
        constructionAdapter = new ProjectProgressAdapter(mActivity);
        acceptanceAdapter = new ProjectProgressAdapter(mActivity);
        list_acceptance.setAdapter(acceptanceAdapter);
        list_construction_stage.setAdapter(constructionAdapter);

        planAdapter.setClickListener(new ProjectProgressAdapter.OnItemClickListener() {
            @Override
            public void onCancelClick(String sign) {
                checkCancelClick(sign);
            }

            @Override
            public void onSureClick(String sign) {
                checkSureClick(sign);
            }

            @Override
            public void onDetailsClick(String tagName, Object[] tagObjectList) {
                handleDetailsClick(tagName, tagObjectList);
            }

            @Override
            public void onActionClick(String sign) {
                handleAction(sign);
            }
        });
        constructionAdapter.setClickListener(new ProjectProgressAdapter.OnItemClickListener() {
            @Override
            public void onCancelClick(String sign) {
                checkCancelClick(sign);
            }

            @Override
            public void onSureClick(String sign) {
                checkSureClick(sign);
            }

            @Override
            public void onDetailsClick(String tagName, Object... tagObjectList) {
                handleDetailsClick(tagName, tagObjectList);
            }

            @Override
            public void onActionClick(String sign) {
                handleAction(sign);
            }
        });
        // The acceptance list only opens details
        acceptanceAdapter.setClickListener(new ProjectProgressAdapter.OnItemClickListener() {
            @Override
            public void onCancelClick(String sign) {

            }

            @Override
            public void onSureClick(String sign) {

            }

            @Override
            public void onDetailsClick(String tagName, Object... tagObjectList) {
                handleDetailsClick(tagName, tagObjectList);
            }

            @Override
            public void onActionClick(String sign) {

            }
        });

    }

    private void handleAction(String tagName) {
        switch (tagName) {
            case "SELECT_STAFF":
                break;
            default:
                break;
        }
    }

    /**
     * Picks the target screen by tag name; unmatched tags do nothing. The array's contents depend
     * on the tag: "COMLAINT" needs an Integer at index 0, "IN_CONSTRUCTION" an Integer then a
     * Boolean, and both schedule tags an Integer then a String. A shorter array or other types
     * throw when cast, and a null element throws when unboxed.
     */
    private void handleDetailsClick(String tagName, Object[] tagObjectList) {
        switch (tagName) {
            case "ACCEPTANCE":
                Intent intent3 = new Intent(mActivity, AcceptanceProcessActivity.class);
                // The acceptance screen gets a ProjectBean copied field by field from
                // projectDetails, so a field added to the bean must also be copied here to reach
                // that screen.
                ProjectBean bean = new ProjectBean();
                bean.setSettlementStatus(projectDetails.isSettlementStatus());
                bean.setProjectManagerName(projectDetails.getProjectManagerName());
                bean.setProjectManagerUserId(projectDetails.getProjectManagerUserId());
                bean.setProjectName(projectDetails.getProjectName());
                bean.setProjectId(projectDetails.getProjectId());
                bean.setSubLayoutName(projectDetails.getSubLayoutName());
                bean.setLayoutName(projectDetails.getLayoutName());
                bean.setArea(projectDetails.getArea());
                bean.setCustomerName(projectDetails.getCustomerName());
                bean.setCustomerUserId(projectDetails.getCustomerUserId());
                bean.setContactPhoneNumber(projectDetails.getContactPhoneNumber());
                bean.setDesignerName(projectDetails.getDesignerName());
                bean.setDesignerUserId(projectDetails.getDesignerUserId());
                bean.setSupervisionName(projectDetails.getSupervisionName());
                // The supervision id arrives as text but the bean stores an int: "42" becomes 42,
                // null or empty leaves the bean's default, and non-numeric text throws
                // NumberFormatException.
                String supervisionUserId = projectDetails.getSupervisionUserId();
                if (!TextUtils.isEmpty(supervisionUserId)) {
                    bean.setSupervisionUserId(Integer.parseInt(supervisionUserId));
                }
                bean.setStyleName(projectDetails.getStyleName());
                intent3.putExtra("NODE_ACCEPTANCE_KEY", bean);
                startActivity(intent3);
                break;
            case "COMLAINT":
                Intent intent = new Intent(mActivity, ComplaintsActivity.class);
                // Only this branch takes its project id from the array instead of from
                // projectDetails.
                intent.putExtra("SITE_PROJECT_ID_KEY", (int) tagObjectList[0]);
                startActivity(intent);
                break;
            case "IN_CONSTRUCTION":
                Intent intent1 = new Intent(mActivity, ConstructionProgressActivity.class);
                intent1.putExtra("SITE_PROJECT_ID_KEY", projectDetails.getProjectId());
                intent1.putExtra("PROJECT_NAME", projectDetails.getProjectName());
                intent1.putExtra("PROJECT_MANAGER_ID_KEY", projectDetails.getProjectManagerUserId());
                // The manager version and the schedule flag come from the tapped item; the project
                // and manager ids come from the stored details.
                intent1.putExtra("PROJECTMANAGERVERSION", (int) tagObjectList[0]);
                intent1.putExtra("SCHEDULE_PROGRESS_KEY", (boolean) tagObjectList[1]);
                startActivity(intent1);
                break;
            // This branch and "UPDATE_SCHEDULE" build identical intents, so both open the same
            // schedule screen with the same extras.
            case "SETUPED_SCHEDULE":
                Intent intent2 = new Intent(mActivity, ConstructionScheduleActivity.class);

                intent2.putExtra("PROJECT_MANAGER_ID_KEY", projectDetails.getProjectManagerUserId());
                intent2.putExtra("SITE_PROJECT_ID_KEY", projectDetails.getProjectId());
                intent2.putExtra("PROJECTMANAGERVERSION", (int) tagObjectList[0]);
                // The manager name is taken from the tapped item, not from projectDetails, under a
                // lowercase key that differs in style from the others.
                intent2.putExtra("projectManagerName", (String) tagObjectList[1]);
                startActivity(intent2);
                break;
            case "UPDATE_SCHEDULE":
                Intent intent4 = new Intent(mActivity, ConstructionScheduleActivity.class);
                intent4.putExtra("PROJECT_MANAGER_ID_KEY", projectDetails.getProjectManagerUserId());
                intent4.putExtra("SITE_PROJECT_ID_KEY", projectDetails.getProjectId());
                intent4.putExtra("PROJECTMANAGERVERSION", (int) tagObjectList[0]);
                intent4.putExtra("projectManagerName", (String) tagObjectList[1]);
                startActivity(intent4);
                break;
            case "BE_COMPLETED":
                // This screen reads the project id under "project_id" rather than the
                // "SITE_PROJECT_ID_KEY" used by the other branches, so the keys here must match
                // what the archive screen reads.
                Intent intent5 = new Intent(mActivity, ArchiveFilesActivity.class);
                intent5.putExtra("project_id", projectDetails.getProjectId());
                intent5.putExtra("PROJECT_MANAGER_ID", projectDetails.getProjectManagerUserId());
                startActivity(intent5);
                break;
        }
    }

    private void checkSureClick(String sign) {

    }

    private void checkCancelClick(String sign) {

    }

    /**
     * Each header's selected state is the open flag for its list: a tap on an unselected header
     * shows the list and selects it, and the next tap hides it and clears the selection. Headers
     * disabled by updateTabState do not fire clicks, so an empty list cannot be opened.
     */
    @OnClick({R.id.tv_acceptance, R.id.tv_construction_stage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_acceptance:
                if (tv_acceptance.isSelected()) {
                    list_acceptance.setVisibility(View.GONE);
                    tv_acceptance.setSelected(false);
                } else {
                    list_acceptance.setVisibility(View.VISIBLE);
                    tv_acceptance.setSelected(true);
                }
                break;
            case R.id.tv_construction_stage:
                if (tv_construction_stage.isSelected()) {
                    list_construction_stage.setVisibility(View.GONE);
                    tv_construction_stage.setSelected(false);
                } else {
                    list_construction_stage.setVisibility(View.VISIBLE);
                    tv_construction_stage.setSelected(true);
                }
                break;
        }
    }

    @Subscribe
    public void refreshData(ProjectDetailBeanEvent event) {
        // A null event is ignored, leaving the previous details and adapter data in place.
        if (null != event) {
            projectDetails = event.getProjectDetailsBean();
            updateTabState();
        }
    }

    /**
     * The count is checked right after setDatas so it reflects the new list. For example, an empty
     * after-tag list gives a construction count of 0, which disables that header and turns it
     * gray88; any items re-enable it in black32. The acceptance header follows the same rule.
     */
    private void updateTabState() {
        constructionAdapter.setDatas(projectDetails.getTagObject().getAfterTagList());
        planAdapter.setDatas(projectDetails.getTagObject().getPlanTagList());
        acceptanceAdapter.setDatas(projectDetails.getTagObject().getAcceptanceTagList());

        if (constructionAdapter.getCount() == 0) {
            tv_construction_stage.setEnabled(false);
            tv_construction_stage.setTextColor(getResources().getColor(R.color.gray88));
        } else {
            tv_construction_stage.setEnabled(true);
            tv_construction_stage.setTextColor(getResources().getColor(R.color.black32));
        }
        if (acceptanceAdapter.getCount() == 0) {
            tv_acceptance.setEnabled(false);
            tv_acceptance.setTextColor(getResources().getColor(R.color.gray88));
        } else {
            tv_acceptance.setEnabled(true);
            tv_acceptance.setTextColor(getResources().getColor(R.color.black32));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refreshData from touching this fragment's adapters and views once it
        // is destroyed.
        RxBus.get().unregister(this);
    }
}
