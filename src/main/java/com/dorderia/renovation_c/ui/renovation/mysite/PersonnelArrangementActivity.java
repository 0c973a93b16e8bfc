/*
 * Shows the people assigned to a project as a list with one row per role. onCreate reads a
 * ProjectDetailsBean stored under PROJECT_BEAN, and setupView sets the title; only when that bean
 * is present does it create the adapter and call loadPersons. loadPersons appends ten entries to
 * the shared persons list in a fixed role order, using null for any role whose name is empty, then
 * passes the list to the adapter. onActivityResult replaces the bean with the "model" extra from
 * an OK result, clears the list and builds it again.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.adapter.PersonnelArrangementAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员安排页面
 */
public class PersonnelArrangementActivity extends BaseActivity {


    @BindView(R.id.person_list)
    ListView mListView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView righTtv;

    /**
     * Shared by loadPersons and onActivityResult. loadPersons only appends, so the list must be
     * empty before each build.
     */
    private List<Person> persons = new ArrayList<>();
    private ProjectDetailsBean projectDetails;


    @OnClick(R.id.back_rl)
    void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
        }
    }

    // 页面携带的参数key
    public static final String PROJECT_BEAN = "PROJECT_BEAN";
    /**
     * Created only in setupView when a bean is present; loadPersons hands its list to it.
     */
    PersonnelArrangementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_arrangement);
        projectDetails = getIntent().getParcelableExtra(PROJECT_BEAN);
        // 初始化界面信息
        setupView();
    }

    private void setupView() {
        mTitleTv.setText("人员安排");
        // With no bean the adapter is never created and the list view stays empty.
        if (projectDetails == null)
            return;
        adapter = new PersonnelArrangementAdapter(this);
        mListView.setAdapter(adapter);
        loadPersons();
    }

    // 拼接数据源
    private void loadPersons() {
        // Without a bean there are no names to read, so the list is left untouched.
        if (projectDetails == null)
            return;
        // 创建人
        if (!TextUtils.isEmpty(projectDetails.getInputPersonnelName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getInputPersonnelName());
            // Appending an empty string turns the id into its string form.
            hehe.setUserId(projectDetails.getInputPersonnelId() + "");
            persons.add(hehe);
        } else {
            // A null keeps this slot, so every later role stays at the same index. For example, an
            // empty creator name still leaves the designer at index 1.
            persons.add(null);
        }
        // 设计方案师
        if (!TextUtils.isEmpty(projectDetails.getDesignerName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getDesignerName());
            hehe.setUserId(projectDetails.getDesignerUserId() + "");
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // 副方案设计师
        if (!TextUtils.isEmpty(projectDetails.getAssistDesignerNameList())) {
            Person hehe = new Person();
            // The assistant designers' value is stored as a single name string, and this row gets
            // no user id.
            hehe.setName(projectDetails.getAssistDesignerNameList());
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // 设计经理
        if (!TextUtils.isEmpty(projectDetails.getDesignManagerName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getDesignManagerName());
            hehe.setUserId(projectDetails.getDesignManagerUserId() + "");
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // 销售顾问
        if (!TextUtils.isEmpty(projectDetails.getSalesmanName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getSalesmanName());
            // This id is passed without conversion, so its getter already returns a String.
            hehe.setUserId(projectDetails.getSalesmanUserId());
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // 副签单经理
        if (!TextUtils.isEmpty(projectDetails.getAssistSignManagerName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getAssistSignManagerName());
            hehe.setUserId(projectDetails.getAssistSignManagerUserId());
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // 区域副总裁
        if (!TextUtils.isEmpty(projectDetails.getRegionalVicePresidentName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getRegionalVicePresidentName());
            hehe.setUserId(projectDetails.getRegionalVicePresidentUserId() + "");
            persons.add(hehe);
        } else {
            persons.add(null);
        }

        // 客服专员
        if (!TextUtils.isEmpty(projectDetails.getCustomerServiceCommissionerName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getCustomerServiceCommissionerName());
            hehe.setUserId(projectDetails.getCustomerServiceCommissionerUserId());
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // 项目经理
        if (!TextUtils.isEmpty(projectDetails.getProjectManagerName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getProjectManagerName());
            // String.valueOf gives the same string form as the "" concatenation used for the other
            // numeric ids.
            hehe.setUserId(String.valueOf(projectDetails.getProjectManagerUserId()));
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // 施工组长
        if (!TextUtils.isEmpty(projectDetails.getSquadLeaderName())) {
            Person hehe = new Person();
            hehe.setName(projectDetails.getSquadLeaderName());
            hehe.setUserId(String.valueOf(projectDetails.getSquadLeaderId()));
            persons.add(hehe);
        } else {
            persons.add(null);
        }
        // Hands the ten-entry list, placeholders included, to the adapter.
        adapter.setData(persons);
    }

    /**
     * Holder for one row's name and optional user id; userId stays null for the assistant-designer
     * row.
     */
    public class Person {
        private String name;
        private String userId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data triggers a rebuild; any other result keeps the
        // current list.
        if (resultCode == RESULT_OK && data != null) {
            projectDetails = data.getParcelableExtra("model");
            // Cleared first because loadPersons appends. Without this the list would grow to
            // twenty entries and indexes would no longer match roles.
            persons.clear();
            loadPersons();
        }
    }
}
