/*
 * Hobby picker that shows preset and custom hobby labels in a LabelView, preselects the user's
 * current choices and saves the chosen set. The labels and the preset name-to-id list arrive in
 * the launching intent. collectSelectedLabels splits the LabelView selection into preset ids and
 * custom names. Submit and the add button both call it first, because saveHobbies and the add
 * screen read what it leaves in the fields. Added custom hobbies come back through
 * onActivityResult and are merged into the labels, and a successful save returns the new selection
 * with result code 1003.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotor.im.utils.Log;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.login.hobby.HobbyDetailBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.view.LabelView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HobbyActivity extends BaseActivity {

    /**
     * Request code for the custom-hobby screen; onActivityResult compares the returned result code
     * against it.
     */
    public static final int ADD_HOBBY = 1;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.lv_all)
    LabelView mLvAll;
    /**
     * Preset names, custom names and the names selected on entry, all read from the intent. A
     * name's presence in allList is what marks a label as preset.
     */
    List<String> allList;
    List<String> selectList;
    List<String> customList;
    /**
     * Labels shown in the LabelView: allList, then customList, then additions from the custom
     * screen. Selection indices refer to this order.
     */
    List<String> labelList = new ArrayList<>();

    /**
     * Preset hobbies with their ids, matched by name to turn selected labels into ids.
     */
    List<HobbyDetailBean> hobbyDetails;
    /**
     * Set by the latest collectSelectedLabels call.
     */
    List<Integer> selectIds;
    List<String> customLabels;
    List<String> newSelectNames = new ArrayList<>();

    /**
     * Every hobby added across all returns from the custom screen, so later rebuilds keep earlier
     * additions.
     */
    private List<String> addedHobbies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby);
        initTitles();
        loadSelection();
    }

    private void initTitles(){
        mTitleTv.setText(getResources().getString(R.string.str_hobby));
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getResources().getString(R.string.submit));
    }

    private void loadSelection() {
        Intent intent = getIntent();
        allList = intent.getStringArrayListExtra("allList");
        selectList = intent.getStringArrayListExtra("selectList");
        customList = intent.getStringArrayListExtra("customList");
        // All four extras are dereferenced below, so the caller must supply each of them.
        hobbyDetails = (ArrayList<HobbyDetailBean>)intent.getSerializableExtra("list");


        labelList.addAll(allList);
        labelList.addAll(customList);
        // Custom hobbies count as already chosen, so they start selected.
        selectList.addAll(customList);
        mLvAll.setLabels(labelList);

        List<Integer> list = new ArrayList<>();
        // Example: allList [A, B, C], customList [X] and selectList [B] give labelList [A, B, C,
        // X], selectList [B, X] and selects [1, 3]. indexOf returns the first match, so a repeated
        // name maps to its first position.
        for (String s : labelList){
            if (selectList.contains(s)){
                list.add(labelList.indexOf(s));
            }
        }
        // Unboxed because setSelects takes an int array.
        int[] selects = new int[list.size()];
        for (int i=0;i<list.size();i++){
            selects[i] = list.get(i);
        }
        mLvAll.setSelects(selects);
    }


    @OnClick({R.id.back_rl, R.id.right_tv, R.id.iv_hobby_add})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_tv:
                // Must run first, because saveHobbies reads the selectIds and customLabels it
                // sets.
                collectSelectedLabels();
                saveHobbies();
                break;
            case R.id.iv_hobby_add:
                collectSelectedLabels();
                // The add screen receives the preset names plus the currently selected custom
                // names.
                List<String> globalList = new ArrayList<>();
                globalList.addAll(allList);
                globalList.addAll(customLabels);
                Intent intent = new Intent(this, CustomHobbyActivity.class);
                intent.putStringArrayListExtra("globalList",(ArrayList<String>)globalList);
                startActivityForResult(intent,ADD_HOBBY);
                break;
        }
    }

    /**
     * 选择自己的爱好
     */
    private void collectSelectedLabels(){
        // Fresh lists on each call, so the results reflect only the current selection.
        selectIds = new ArrayList<>();
        customLabels = new ArrayList<>();
        newSelectNames.clear();
        List<Integer> selects = mLvAll.getSelectLabels();
        Log.e(selects.toString());
        List<String> allLabels = mLvAll.getLabels();

        // Selected preset labels become ids by name match in hobbyDetails, and any other label is
        // kept as a custom name. With labels [A, B, C, X] and selection [1, 3], B yields its id
        // and X goes to customLabels.
        for (Integer select : selects){
            if (allList.contains(allLabels.get(select))){
                for (HobbyDetailBean hobbyDetail : hobbyDetails){
                    if (hobbyDetail.getHobbyName().equals(allLabels.get(select))){
                        selectIds.add(hobbyDetail.getHobbyId());
                        newSelectNames.add(hobbyDetail.getHobbyName());
                    }
                }
            }else {
                customLabels.add(allLabels.get(select));
            }
        }
    }

    /**
     * 保存选择的爱好
     */
    private void saveHobbies(){

        // Builds an array of ids; for example, ids 3 and 7 give "[3,7]", and an empty list gives
        // "[]".
        StringBuilder selectIdsBuilder = new StringBuilder();
        selectIdsBuilder.append("[");
        for (int i=0;i<selectIds.size();i++){
            selectIdsBuilder.append(selectIds.get(i));
            if (i != selectIds.size()-1){
                selectIdsBuilder.append(",");
            }
        }
        selectIdsBuilder.append("]");

        StringBuilder customHobbyBuilder = new StringBuilder();
        customHobbyBuilder.append("[");
        for (int i=0;i<customLabels.size();i++){
            // Labels are wrapped in quotes with backslashes and quotes escaped, e.g. ["a","b"].
            customHobbyBuilder.append("\"" + customLabels.get(i).replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
            if (i != customLabels.size()-1){
                customHobbyBuilder.append(",");
            }
        }
        customHobbyBuilder.append("]");

        showProgressDialog();

        addSubscription(AppClient.getInstance().getApiStores().saveUserHobbyList(selectIdsBuilder.toString(),customHobbyBuilder.toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {

                dismissProgressDialog();
                Toaster.showShort(HobbyActivity.this,"保存成功");
                Intent intent = new Intent();
                // Returns the preset names and custom names chosen, with result code 1003 for the
                // caller.
                intent.putStringArrayListExtra("newSelectList",(ArrayList<String>)newSelectNames);
                intent.putStringArrayListExtra("newCustomList",(ArrayList<String>) customLabels);
                setResult(1003,intent);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.ToastShort(HobbyActivity.this,"保存失败");
            }

            @Override
            public void onFinish() {

            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matched on the result code set by the custom screen, whose data must carry an "addHobby"
        // list.
        switch (resultCode){
            case ADD_HOBBY:
                List<String> added = data.getStringArrayListExtra("addHobby");
                addedHobbies.addAll(added);
                for (String addedHobby : added){
                    // Each addition is first appended to the view as selected; the setLabels call
                    // below then replaces the view's labels.
                    mLvAll.addLabelWithSelected(addedHobby,mLvAll.getChildCount());
                }
                // Rebuilds the labels from allList, the original customList and the additions of every
                // trip. The selection is restored from the collectSelectedLabels call made before the
                // custom screen opened, and this trip's additions are selected.
                labelList.clear();
                labelList.addAll(allList);
                labelList.addAll(customList);
                labelList.addAll(addedHobbies);
                mLvAll.setLabels(labelList);
                List<Integer> list = new ArrayList<>();
                for (String s : labelList){
                    // newSelectNames re-selects presets, while customLabels and this trip's
                    // additions re-select custom names. For example, labelList [A, B, X, Y] with
                    // newSelectNames [B], customLabels [X] and added [Y] gives indices [1, 2, 3].
                    if (newSelectNames.contains(s)){
                        list.add(labelList.indexOf(s));
                    }
                    if (customLabels.contains(s) || added.contains(s)){
                        list.add(labelList.indexOf(s));
                    }
                }
                int[] selects = new int[list.size()];
                for (int i=0;i<list.size();i++){
                    selects[i] = list.get(i);
                }
                mLvAll.setSelects(selects);
                break;
        }



    }
}
