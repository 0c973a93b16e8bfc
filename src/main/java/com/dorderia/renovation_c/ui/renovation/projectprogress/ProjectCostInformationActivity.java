/*
 * Shows and edits a project's cost figures and cost photos, then posts the edits to a server.
 * onCreate reads the ProjectDetailsBean extra, builds the photo grid from its COST_INFO
 * attachments, fills the inputs and starts read-only. Text watchers on the fee inputs recompute
 * management fee, tax, totals and three installments live, sharing the running sums directCostSum
 * and otherCollectionSum. The edit button switches into edit mode; pressing it again validates the
 * inputs into contractBean and upLoadDatas sends them with new photo files and the ids of removed
 * server photos, returning to read-only on success. Adding a photo goes through a permission
 * request, a popup and onActivityResult.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.job.GridImgBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.SignContractBean;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.EditextPointLengthFilter;
import com.dorderia.renovation_c.utils.ScreenUtils;
import com.dorderia.renovation_c.utils.StatusBarUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;
import com.dorderia.renovation_c.view.imagepreview.LocalImagesAdapter;
import com.dorderia.renovation_c.widget.AddPhotoPopupWindow;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;
import com.renovation.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 项目费用信息
 */

public class ProjectCostInformationActivity extends BaseActivity {


    @BindView(R.id.total_money_details)
    TextView total_money_details;
    @BindView(R.id.payment_records)
    TextView payment_records;
    @BindView(R.id.edit_button)
    TextView edit_button;
    @BindView(R.id.direct_engineering_cost)
    TextView direct_engineering_cost;
    @BindView(R.id.direct_engineering_cost_details)
    EditText direct_engineering_cost_details;
    @BindView(R.id.management_expense_details)
    EditText management_expense_details;
    @BindView(R.id.tax_details)
    EditText tax_details;
    @BindView(R.id.design_fee)
    TextView design_fee;
    @BindView(R.id.design_fee_details)
    EditText design_fee_details;
    @BindView(R.id.construction_cost_details)
    EditText construction_cost_details;
    @BindView(R.id.construction_cost)
    TextView construction_cost;
    @BindView(R.id.collection_details_details)
    EditText collection_details_details;
    @BindView(R.id.down_payment_details)
    TextView down_payment_details;
    @BindView(R.id.interim_collection_details)
    TextView interim_collection_details;
    @BindView(R.id.final_payment_details)
    TextView final_payment_details;
    @BindView(R.id.advance_deposit)
    TextView advance_deposit;
    @BindView(R.id.advance_deposit_details)
    EditText advance_deposit_details;

    @BindView(R.id.other_collections)
    TextView other_collections;
    @BindView(R.id.other_collections_details)
    EditText other_collections_details;
    @BindView(R.id.coast_remarks)
    EditText coast_remarks;
    @BindView(R.id.pic_gv)
    ItemsGridView pic_gv;

    private AddPhotoPopupWindow photoPopupWindow;
    /**
     * Paths picked during the current edit session; these become the uploaded files, and the list
     * is cleared each time edit mode starts.
     */
    private List<String> localPhotoPaths = new ArrayList<>();
    private LocalImagesAdapter imageAdapter;
    /**
     * Grid items, newest first; while editing, one extra add-photo entry sits at the end, appended
     * on entering edit mode and removed after a successful save.
     */
    private List<GridImgBean> gridImages = new ArrayList();
    /**
     * Full-size paths or URLs used for browsing and deletion, kept in the same order as gridImages
     * minus the trailing add entry, so a grid position indexes both lists.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * COST_INFO attachments from the server, with original URLs made absolute so a deleted grid
     * item can be matched to its attachment id.
     */
    private List<SiteDetailImgBean> netAttachments = new ArrayList<>();
    /**
     * Server attachment ids removed this session, sent as attachmentIds on save.
     */
    private List<String> deletedAttachmentIds = new ArrayList<>();

    private final int maxPhotoCount = 9;
    /**
     * clickedView and photoQuota are stored before the permission request so startLocation can
     * show the popup once permission is granted.
     */
    private View clickedView;
    private int photoQuota;

    private ProjectDetailsBean projectDetails;

    /**
     * Written only by the direct-cost watcher; the design-fee and construction watchers read it,
     * so their results depend on it being current.
     */
    private double directCostSum = 0;//工程直接费合计：工程直接费+管理费(10%)+税金(3.5%)
    /**
     * Written only by the other-fee watcher and added into the grand total by the other watchers.
     */
    private double otherCollectionSum = 0;//其他费合计
    private boolean editable = false;//当前页面是否是编辑状态
    private boolean hasContribution = false;//传给付款记录页面的标记
    private SignContractBean contractBean = new SignContractBean();

    @OnClick({R.id.back_iv, R.id.edit_button, R.id.payment_records})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.payment_records://付款记录
                Intent intent = new Intent(mActivity, ContributionRecordActivity.class);
                intent.putExtra("projectId", projectDetails.getProjectId() + "");
                intent.putExtra("CONTRIBUTIONRECORD", hasContribution);
                startActivity(intent);
                break;
            case R.id.edit_button://编辑/保存
                // Entering edit mode adds the add-photo entry so the grid shows an add cell last,
                // and resets the session lists so a save only uploads photos added and deletions
                // made since this point.
                if (!editable) {//点击进入编辑状态
                    setEditColors();//设置颜色
                    editable = true;
                    edit_button.setText("保存");
                    setInputEnabled(editable);
                    gridImages.add(new GridImgBean("", true));
                    imageAdapter.setEditStatus(true);
                    localPhotoPaths.clear();
                    deletedAttachmentIds.clear();
                } else {//点击保存
                    Utils.hideSoftInput(mActivity);
                    // An empty field or a lone "." counts as missing: for a signed project the
                    // save stops with a toast and edit mode stays on; otherwise the fee is sent as
                    // "0.00".
                    if (TextUtils.isEmpty(direct_engineering_cost_details.getText().toString().trim())||".".equals(direct_engineering_cost_details.getText().toString().trim())) {
                        if(projectDetails.isHasSigned()){
                            Toaster.showShort(mActivity, "请完善工程直接费");
                            return;
                        }
                        contractBean.setEngineeringDirectCost("0.00");
                    } else {
                        contractBean.setEngineeringDirectCost(Utils.getTwo(Double.parseDouble(direct_engineering_cost_details.getText().toString().trim())));
                    }
                    if (TextUtils.isEmpty(design_fee_details.getText().toString().trim())||".".equals(design_fee_details.getText().toString().trim())) {
                        if(projectDetails.isHasSigned()){
                            Toaster.showShort(mActivity, "请完善设计费");
                            return;
                        }
                        contractBean.setDesignFee("0.00");
                    } else {
                        contractBean.setDesignFee(Utils.getTwo(Double.parseDouble(design_fee_details.getText().toString().trim())));
                    }
                    if (TextUtils.isEmpty(construction_cost_details.getText().toString().trim())||".".equals(construction_cost_details.getText().toString().trim())) {
                        if(projectDetails.isHasSigned()){
                            Toaster.showShort(mActivity, "请完善远程施工费");
                            return;
                        }
                        contractBean.setRemoteConstructionCost("0.00");
                    } else {
                        contractBean.setRemoteConstructionCost(Utils.getTwo(Double.parseDouble(construction_cost_details.getText().toString().trim())));
                    }
                    if (TextUtils.isEmpty(advance_deposit_details.getText().toString().trim())||".".equals(advance_deposit_details.getText().toString().trim())) {
                        if(projectDetails.isHasSigned()){
                            Toaster.showShort(mActivity, "请完善预付定金");
                            return;
                        }
                        contractBean.setDeposit("0.00");
                    } else {
                        contractBean.setDeposit(Utils.getTwo(Double.parseDouble(advance_deposit_details.getText().toString().trim())));
                    }
                    // The other fee is never required, so it has no signed-project check.
                    if (TextUtils.isEmpty(other_collections_details.getText().toString().trim())||".".equals(other_collections_details.getText().toString().trim())) {
                        contractBean.setOtherCost("0.00");
                    } else {
                        contractBean.setOtherCost(Utils.getTwo(Double.parseDouble(other_collections_details.getText().toString().trim())));
                    }
                    // Derived amounts are copied from their text fields as the watchers last wrote
                    // them, not recomputed here.
                    contractBean.setManagementCost(management_expense_details.getText().toString().trim());
                    contractBean.setTaxesCost(tax_details.getText().toString().trim());
                    contractBean.setDetailCost(collection_details_details.getText().toString().trim());
                    contractBean.setFirstCost(down_payment_details.getText().toString().trim());
                    contractBean.setInterimCost(interim_collection_details.getText().toString().trim());
                    contractBean.setFinalphaseCost(final_payment_details.getText().toString().trim());
                    contractBean.setCostRemark(coast_remarks.getText().toString().trim());

                    // With no new photos the file list is set to null, so upLoadDatas sends no
                    // file part at all.
                    if (localPhotoPaths != null && localPhotoPaths.size() > 0) {
                        ArrayList<File> files = new ArrayList<>();
                        for (String path : localPhotoPaths) {
                            files.add(new File(path));
                        }
                        contractBean.setCostInfoFiles(files);
                    } else {
                        contractBean.setCostInfoFiles(null);
                    }
                    upLoadDatas();
                }
                break;
        }
    }

    /**
     * The bean travels as a Parcelable extra that onCreate reads back under the same key.
     */
    public static void toActivity(Context context,  ProjectDetailsBean bean) {
        Intent intent = new Intent(context, ProjectCostInformationActivity.class);
        intent.putExtra("PROJECT_BEAN", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_cost_information);
        StatusBarUtils.transparentFourX(this);
        // May be null when the extra is absent; initPhotoViews and initInputs both check for that.
        projectDetails = getIntent().getParcelableExtra("PROJECT_BEAN");
        // Runs before initInputs and before any click can occur, because it creates imageAdapter,
        // which the edit toggle and the save result both use.
        initPhotoViews();
        initInputs();
        // editable starts false, so the page opens with all inputs disabled.
        setInputEnabled(editable);


    }

    /**
     * Only the six user inputs are toggled; management fee, tax, totals and installments stay
     * disabled because the watchers compute them. Enabling puts focus on the direct-cost field
     * with the cursor at its end and opens the keyboard.
     */
    private void setInputEnabled(boolean enabled) {
        direct_engineering_cost_details.setEnabled(enabled);
        design_fee_details.setEnabled(enabled);
        construction_cost_details.setEnabled(enabled);
        advance_deposit_details.setEnabled(enabled);
        other_collections_details.setEnabled(enabled);
        coast_remarks.setEnabled(enabled);

        if (enabled) {
            direct_engineering_cost_details.setFocusable(true);
            direct_engineering_cost_details.setFocusableInTouchMode(true);
            direct_engineering_cost_details.requestFocus();
            direct_engineering_cost_details.setSelection(direct_engineering_cost_details.getText().length());
            Utils.showSoftInput(mActivity);
        }
    }

    /**
     * In edit mode the labels of editable fields turn dark and the computed values turn gray;
     * setReadColors swaps them back after a save, and the layout's own colors apply before that.
     */
    private void setEditColors(){//编辑状态的配色
        int textColor = getResources().getColor(R.color.black32);
        int textGray = getResources().getColor(R.color.gray99);
        direct_engineering_cost.setTextColor(textColor);
        management_expense_details.setTextColor(textGray);
        tax_details.setTextColor(textGray);
        design_fee.setTextColor(textColor);
        construction_cost.setTextColor(textColor);
        collection_details_details.setTextColor(textGray);
        down_payment_details.setTextColor(textGray);
        interim_collection_details.setTextColor(textGray);
        final_payment_details.setTextColor(textGray);
        advance_deposit.setTextColor(textColor);
        other_collections.setTextColor(textColor);

    }

    private void setReadColors(){//查看状态的配色
        int textColor = getResources().getColor(R.color.black32);
        int textGray = getResources().getColor(R.color.gray99);
        direct_engineering_cost.setTextColor(textGray);
        management_expense_details.setTextColor(textColor);
        tax_details.setTextColor(textColor);
        design_fee.setTextColor(textGray);
        construction_cost.setTextColor(textGray);
        collection_details_details.setTextColor(textColor);
        down_payment_details.setTextColor(textColor);
        interim_collection_details.setTextColor(textColor);
        final_payment_details.setTextColor(textColor);
        advance_deposit.setTextColor(textGray);
        other_collections.setTextColor(textGray);

    }

    /**
     * Each fee input gets the same decimal input filter; the watchers below keep the derived
     * fields in step with what is typed.
     */
    private void initInputs() {
        direct_engineering_cost_details.setFilters(new InputFilter[]{new EditextPointLengthFilter()});
        direct_engineering_cost_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double input = 0;
                if (!"".equals(s.toString().trim())&&!".".equals(s.toString().trim())) {//工程直接费
                    input = Double.parseDouble(s.toString().trim());
                }
                double collectionSum = 0;//款项合计
                double downPaymentSum = 0;//首付款合计
                double management_expense  = input * 0.1;//管理费
                management_expense_details.setText(Utils.getTwo(management_expense));
                double tax = (input + management_expense) * 0.035;//税金
                tax_details.setText(Utils.getTwo(tax));
                directCostSum = (input + management_expense) + tax;//工程直接费合计
                collectionSum += directCostSum;
                // Only 60% of the direct-cost total goes into the down payment, while design and
                // remote construction fees go in whole.
                downPaymentSum += directCostSum * 0.6;
                // Other fields count only when neither empty nor a lone ".", the same rule the
                // watched value uses.
                if (!"".equals(design_fee_details.getText().toString())&&!".".equals(design_fee_details.getText().toString())) {//设计费
                    collectionSum += Double.parseDouble(design_fee_details.getText().toString());
                    downPaymentSum += Double.parseDouble(design_fee_details.getText().toString());
                }
                if (!"".equals(construction_cost_details.getText().toString())&&!".".equals(construction_cost_details.getText().toString())) {//远程施工费
                    collectionSum += Double.parseDouble(construction_cost_details.getText().toString());
                    downPaymentSum += Double.parseDouble(construction_cost_details.getText().toString());
                }
                collection_details_details.setText(Utils.getTwo(collectionSum));//款项金额合计
                total_money_details.setText(Utils.getTwo(otherCollectionSum + collectionSum));//总金额
                // Down payment and interim are rounded down to whole hundreds. With design fee
                // 2000: 11385 × 0.6 + 2000 = 8831 becomes 8800, and interim 11385 × 0.35 = 3984.75
                // becomes 3900.
                down_payment_details.setText(Utils.getTwo((Math.floor(downPaymentSum / 100)) * 100));
                interim_collection_details.setText(Utils.getTwo(Math.floor(directCostSum * 0.35 / 100) * 100));
                // The final payment takes the remainder, so the three installments always sum to
                // collectionSum: 13385 − 8800 − 3900 = 685.
                final_payment_details.setText(Utils.getTwo(collectionSum - Math.floor(downPaymentSum / 100) * 100 - Math.floor(directCostSum * 0.35 / 100) * 100));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        design_fee_details.setFilters(new InputFilter[]{new EditextPointLengthFilter()});
        design_fee_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double input = 0;
                if (!"".equals(s.toString().trim())&&!".".equals(s.toString().trim())) {//设计费
                    input = Double.parseDouble(s.toString().trim());
                }
                double collectionSum = directCostSum + input;//款项金额合计
                double downPaymentSum = input + directCostSum * 0.6;//首付款合计

                if (!"".equals(construction_cost_details.getText().toString())&&!".".equals(construction_cost_details.getText().toString())) {
                    collectionSum += Double.parseDouble(construction_cost_details.getText().toString());//远程施工费
                    downPaymentSum += Double.parseDouble(construction_cost_details.getText().toString());
                }

                collection_details_details.setText(Utils.getTwo(collectionSum));
                total_money_details.setText(Utils.getTwo(otherCollectionSum + collectionSum));
                down_payment_details.setText(Utils.getTwo((Math.floor(downPaymentSum / 100)) * 100));
                final_payment_details.setText(Utils.getTwo(collectionSum - Math.floor(downPaymentSum / 100) * 100 - Math.floor(directCostSum * 0.35 / 100) * 100));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        construction_cost_details.setFilters(new InputFilter[]{new EditextPointLengthFilter()});
        construction_cost_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double input = 0;
                if (!"".equals(s.toString().trim())&&!".".equals(s.toString().trim())) {//远程施工费
                    input = Double.parseDouble(s.toString().trim());
                }
                double collectionSum = directCostSum + input;//款项金额合计
                double downPaymentSum = input + directCostSum * 0.6;//首付款合计

                if (!"".equals(design_fee_details.getText().toString())&&!".".equals(design_fee_details.getText().toString())) {
                    collectionSum += Double.parseDouble(design_fee_details.getText().toString());//设计费
                    downPaymentSum += Double.parseDouble(design_fee_details.getText().toString());
                }

                collection_details_details.setText(Utils.getTwo(collectionSum));
                total_money_details.setText(Utils.getTwo(otherCollectionSum + collectionSum));
                down_payment_details.setText(Utils.getTwo((Math.floor(downPaymentSum / 100)) * 100));
                final_payment_details.setText(Utils.getTwo(collectionSum - Math.floor(downPaymentSum / 100) * 100 - Math.floor(directCostSum * 0.35 / 100) * 100));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        other_collections_details.setFilters(new InputFilter[]{new EditextPointLengthFilter()});
        other_collections_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //其他费合计
                double otherCollection = 0;
                if (!"".equals(s.toString().trim())&&!".".equals(s.toString().trim())) {
                    otherCollection = Double.parseDouble(s.toString().trim());
                }
                otherCollectionSum = otherCollection;
                // Reads the collection total from its text view; an empty field counts as 0.
                String collectionText = collection_details_details.getText().toString().trim();
                double collectionTotal = TextUtils.isEmpty(collectionText) ? 0 : Double.parseDouble(collectionText);
                total_money_details.setText(Utils.getTwo(otherCollection + collectionTotal));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The deposit has a filter but no watcher, so it never enters any total.
        advance_deposit_details.setFilters(new InputFilter[]{new EditextPointLengthFilter()});

        // These setText calls fire the watchers, so derived fields are filled on load. Direct cost
        // is set first, which gives directCostSum its value before the design-fee and construction
        // watchers read it.
        if (projectDetails != null) {
            contractBean.setProjectId(projectDetails.getProjectId() + "");
            if (!TextUtils.isEmpty(projectDetails.getEngineeringDirectCost())) {//工程直接费
                direct_engineering_cost_details.setText(projectDetails.getEngineeringDirectCost());
            }
            if (projectDetails.getDesignFee() != null) {//设计费
                design_fee_details.setText(projectDetails.getDesignFee() + "");
            }
            if (!TextUtils.isEmpty(projectDetails.getRemoteConstructionCost())) {//远程施工费
                construction_cost_details.setText(projectDetails.getRemoteConstructionCost());
            }
            if (projectDetails.getDeposit() != null) {//预付定金
                advance_deposit_details.setText(projectDetails.getDeposit() + "");
            }
            if (!TextUtils.isEmpty(projectDetails.getOtherCost())) {//其他费
                other_collections_details.setText(projectDetails.getOtherCost());
            }
            if (!TextUtils.isEmpty(projectDetails.getCostRemark())) {//备注
                coast_remarks.setText(projectDetails.getCostRemark());
            } else {
                // With no stored remark, placeholder text is shown in the remark field.
                coast_remarks.setText("暂无备注");
            }
        }
    }


    private void initPhotoViews() {
    /*费用信息附件由项目详情返回。*/
        if (projectDetails != null && projectDetails.getAttachmentList() != null && projectDetails.getAttachmentList().size() > 0) {
            for (SiteDetailImgBean bean : projectDetails.getAttachmentList()) {
                if ("COST_INFO".equals(bean.getAttachmentType())) {
                    photoPaths.add(0, "http://uploads.example/" + bean.getOriginalUrl());
                    GridImgBean snapshot =new GridImgBean("http://uploads.example/" + bean.getThumbnailUrl(), false);
                    snapshot.setIsFromNet(true);
                    gridImages.add(0, snapshot);
                    // The bean's URL is rewritten to the same absolute form stored in photoPaths
                    // so deletion can match the two.
                    bean.setOriginalUrl("http://uploads.example/" + bean.getOriginalUrl());
                    netAttachments.add(bean);
                }
            }
        }
        photoPopupWindow = new AddPhotoPopupWindow(mActivity, false, false, true);
        photoPopupWindow.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {
            @Override
            public void onTakePhotoListener(String path) {
                // Each new photo is recorded for upload and inserted at the front of both
                // photoPaths and gridImages, keeping the two lists aligned.
                if (localPhotoPaths == null) {
                    localPhotoPaths = new ArrayList<>();
                }
                localPhotoPaths.add(path);
                photoPaths.add(0, path);
                gridImages.add(0, new GridImgBean(path, false));
                if (imageAdapter != null) {
                    imageAdapter.setData(gridImages);
                }
            }

            @Override
            public void onSelectPhotoListener(String path) {
                if (localPhotoPaths == null) {
                    localPhotoPaths = new ArrayList<>();
                }
                localPhotoPaths.add(path);
                photoPaths.add(0, path);
                gridImages.add(0, new GridImgBean(path, false));
                if (imageAdapter != null) {
                    imageAdapter.setData(gridImages);
                }
            }

            @Override
            public void onCancelListener() {

            }

            @Override
            public void onTakeVideoListener(String path) {

            }

            @Override
            public void onSelectPhotosListener(List<String> pathList) {
                if (localPhotoPaths == null) {
                    localPhotoPaths = new ArrayList<>();
                }
                localPhotoPaths.addAll(pathList);
                for (int i = 0; i < pathList.size(); i++) {
                    photoPaths.add(0, pathList.get(i));
                    gridImages.add(0, new GridImgBean(pathList.get(i), false));
                }

                if (imageAdapter != null) {
                    imageAdapter.setData(gridImages);
                }
            }
        });
        // maxPhotoCount is handed to the adapter as its photo limit.
        imageAdapter = new LocalImagesAdapter(this, gridImages, maxPhotoCount);
        imageAdapter.setEditStatus(false);
        imageAdapter.setOnDeleteListener(new LocalImagesAdapter.onDeletePicListener() {
            @Override
            public Boolean onDeletePic(int position) {
                // Refuses when gridImages holds one entry or fewer; in edit mode the add entry
                // counts, so one real photo plus the add cell can still be deleted.
                if (gridImages.size() > 1 && gridImages != null && gridImages.get(position) != null) {
                    gridImages.remove(position);
                    // photoPaths still holds the deleted item here, so its path at position
                    // identifies it; the loop breaks right after removing, so it never continues
                    // over the changed list.
                    for (String path : localPhotoPaths) {
                        if (photoPaths.get(position).equals(path)) {
                            localPhotoPaths.remove(path);
                            break;
                        }
                    }
                    //记录被删除的网络图片id
                    for (int i = 0; i < netAttachments.size(); i++) {
                        if (photoPaths.get(position).equals(netAttachments.get(i).getOriginalUrl())) {
                            deletedAttachmentIds.add(netAttachments.get(i).getAttachmentId());
                        }
                    }
                    // Removed last because both lookups above read this entry.
                    photoPaths.remove(position);
                    imageAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    return false;
                }
            }
        });
        pic_gv.setAdapter(imageAdapter);
        pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode the last cell is the add entry; it opens the picker only below the
                // limit. Example: 7 photos leave a quota of 2. Any other click opens the browser
                // at that position over photoPaths.
                if (editable && position == imageAdapter.getCount() - 1 && photoPaths.size() < maxPhotoCount) {
                    clickedView = view;
                    photoQuota = maxPhotoCount - photoPaths.size();
                    ScreenUtils.hideSoftInput(mActivity);
                    // Request code 1001 routes the result to startLocation or failStartLocation.
                    PermissionGen.with(mActivity)
                            .addRequestCode(1001)
                            .permissions(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .request();
                } else {
                    Utils.imageBrowser(ProjectCostInformationActivity.this, position, photoPaths);
                }
            }
        });
    }

    public void upLoadDatas() {
        // The progress dialog is closed on success, on server failure and on error.
        showProgressDialog();
        PostRequest request = OkGo.post("")
                .tag(this)
                .params("engineeringDirectCost", contractBean.getEngineeringDirectCost())
                .params("managementCost", contractBean.getManagementCost())
                .params("taxesCost", contractBean.getTaxesCost())
                .params("designFee", contractBean.getDesignFee())
                .params("remoteConstructionCost", contractBean.getRemoteConstructionCost())
                .params("detailCost", contractBean.getDetailCost())

                .params("firstCost", contractBean.getFirstCost())
                .params("interimCost", contractBean.getInterimCost())
                .params("finalphaseCost", contractBean.getFinalphaseCost())
                .params("otherCost", contractBean.getOtherCost())
                .params("deposit", contractBean.getDeposit())
                .params("costRemark", contractBean.getCostRemark())
                .params("projectId", contractBean.getProjectId())
                .params("attachmentIds", JSON.toJSONString(deletedAttachmentIds));//向服务器提交待删除的图片id;
        if (contractBean.getCostInfoFiles() != null) {
            // File part is attached only when new photos were picked during this session.
            request.addFileParams("costInfoFiles[]", contractBean.getCostInfoFiles());//成本信息图片
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleUploadResult(s, call, response);
            }

            // On success with data the page leaves edit mode: the trailing add entry is dropped,
            // inputs are locked and read colors applied. A false status shows the server's message
            // and leaves edit mode on.
            public void handleUploadResult(String s, Call call, Response response) {
                dismissProgressDialog();
                HttpResponse<ProjectDetailsBean> httpResponse = Convert.fromJson(s, new TypeToken<HttpResponse<ProjectDetailsBean>
                        >() {
                }.getType());
                if (httpResponse != null) {
                    if (httpResponse.isStatus()) {
                        ProjectDetailsBean data = httpResponse.getData();
                        if (data != null) {
                            gridImages.remove(gridImages.size() - 1);
                            imageAdapter.setEditStatus(false);
                            editable=false;
                            edit_button.setText("编辑");
                            setInputEnabled(editable);
                            setReadColors();
                            Toaster.showShortCommitSuccess(mActivity);
                        } else {
                            Toaster.showShortCommitFail(mActivity);
                        }
                    } else {
                        Toaster.showShort(mActivity, httpResponse.getMessage());
                    }
                } else {
                    Toaster.showShortCommitFail(mActivity);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dismissProgressDialog();
                Toaster.showShortCommitFail(mActivity);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0://拍照
                    photoPopupWindow.getTakePicture(null);
                    break;
                case 1://选择图片
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");
                    photoPopupWindow.getChoosePictures(selectedPhotos);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startLocation() {
        photoPopupWindow.showPopupWindow(clickedView, photoQuota);
    }

    @PermissionFail(requestCode = 1001)
    public void failStartLocation() {
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_sdcard_camera));
    }

}
