/*
 * Shows a three-column grid of six project features for the ProjectBean passed in the
 * PARCELABLE_BEAN_KEY extra, and opens the matching screen when a cell is tapped. onCreate sets a
 * fixed title, then initView sets up the grid layout, the spacing decoration and the adapter
 * filled by buildRenovationItems. The click listener maps the tapped position, which follows the
 * order of that list, to a target activity and copies the project or some of its fields into the
 * intent.
 */
package com.dorderia.renovation_c.ui.renovation.sitelive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.RenovationItem;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.NewRenovationFragmentAdapter;
import com.dorderia.renovation_c.ui.renovation.mysite.MaterialManagementActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ConstructionPlanListActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ConstructionProgressActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ProjectProgressActivity;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
 * 工地相关功能入口
 */
public class MySiteFunctionActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView textViewTitle;

    @BindView(R.id.rv_renovation)
    RecyclerView rv_renovation;

    private NewRenovationFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_site_function);
        textViewTitle.setText("我的工地");

        initView();
    }

    private void initView() {

        // With 3 columns, the six items fill two rows.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_renovation.setLayoutManager(manager);

        // 设置间隔
        int space = Utils.dipToPixels(mActivity, 1.0f);
        rv_renovation.addItemDecoration(new SpacesItemDecoration(space,
                space, getResources().getColor(R.color.coloreaeaea), false));
        adapter = new NewRenovationFragmentAdapter(mActivity);
        adapter.setDataList(buildRenovationItems());
        rv_renovation.setAdapter(adapter);

        adapter.setItemClicklistener(new NewRenovationFragmentAdapter.ItemClickListener() {
            @Override
            public void setOnClickListener(int position) {
                // The bean is read from the launching intent on every tap rather than kept in a
                // field.
                ProjectBean projectBean = getIntent().getParcelableExtra("PARCELABLE_BEAN_KEY");
                Intent intent = null;
                // These cases must stay in step with the add order in buildRenovationItems. For
                // example, position 3 is the fourth item added and opens SiteDetailActivity.
                switch (position) {
                    case 0: {
                        intent = new Intent(mActivity, ProjectProgressActivity.class);
                        intent.putExtra("SITE_PROJECT_KEY", projectBean);
                        break;
                    }
                    case 1:
                        intent = new Intent(mActivity, ConstructionProgressActivity.class);
                        intent.putExtra("SITE_PROJECT_KEY", projectBean);
                        // The manager's user id and version are sent as separate extras alongside
                        // the whole bean.
                        intent.putExtra("PROJECT_MANAGER_ID_KEY", projectBean.getProjectManagerUserId());
                        intent.putExtra("PROJECTMANAGERVERSION", projectBean.getProjectManagerVersion());
                        break;
                    case 2://施工计划
                        intent = new Intent(mActivity, ConstructionPlanListActivity.class);
                        // This screen gets only the project id and the manager version, not the
                        // bean.
                        intent.putExtra("SITE_PROJECT_ID_KEY", projectBean.getProjectId());
                        intent.putExtra("PROJECTMANAGERVERSION", projectBean.getProjectManagerVersion());
                        break;
                    case 3:// 工地详情
                        // Also passes isSettlementStatus under COMPLETE_PROJECT_KEY for the detail
                        // screen.
                        intent = new Intent(mActivity, SiteDetailActivity.class);
                        intent.putExtra("SITE_PROJECT_KEY", projectBean);
                        //传递工地是否交房
                        intent.putExtra("COMPLETE_PROJECT_KEY", projectBean.isSettlementStatus());
                        break;
                    case 4://主材管理
                        intent = new Intent(mActivity, MaterialManagementActivity.class);
                        intent.putExtra("SITE_PROJECT_ID_KEY", projectBean.getProjectId());
                        break;
                    case 5:// 节点验收
                        intent = new Intent(mActivity, AcceptanceProcessActivity.class);
                        intent.putExtra("NODE_ACCEPTANCE_KEY", projectBean);
                        break;
                    default:
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * The order of the adds below fixes each item's grid position, and the click switch in
     * initView depends on that order.
     */
    private List<RenovationItem> buildRenovationItems() {
        List<RenovationItem> renovationItemList = new ArrayList<>();
        RenovationItem renovationItem1 = new RenovationItem("施工进度", R.drawable.construction_schedule, false);
        RenovationItem renovationItem2 = new RenovationItem("我的方案", R.drawable.my_plan, false);
        RenovationItem renovationItem3 = new RenovationItem("施工计划", R.drawable.construction_plan, false);
        RenovationItem renovationItem4 = new RenovationItem("工地现场", R.drawable.site_live, false);
        RenovationItem renovationItem5 = new RenovationItem("主材管理", R.drawable.material_management, false);
        RenovationItem renovationItem6 = new RenovationItem("节点验收", R.drawable.node_acceptance, false);

        renovationItemList.add(renovationItem1);
        renovationItemList.add(renovationItem2);
        renovationItemList.add(renovationItem3);
        renovationItemList.add(renovationItem4);
        renovationItemList.add(renovationItem5);
        renovationItemList.add(renovationItem6);

        return renovationItemList;
    }

    @OnClick({R.id.back_rl})
    void onClick(View view) {
        // Only the back button is wired, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
        }
    }
}
