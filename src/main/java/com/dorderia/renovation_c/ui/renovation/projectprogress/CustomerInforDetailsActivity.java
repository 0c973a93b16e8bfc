/*
 * Shows one renovation project's customer details in read-only form. onCreate reads the project id
 * from the intent, sets the title, disables the editable fields, builds the picture grid and then
 * requests the project from the server. When the response arrives, fillDetails copies its fields
 * into the bound views and appends the project's attachments to the grid as network pictures.
 * Pictures taken or picked through the photo popup are appended as well. picItems, picUrls and
 * takenPicPaths are updated together so that a grid position lines up with the URL list handed to
 * the image browser, and netPicCount marks where local pictures start.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.job.GridImgBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;
import com.dorderia.renovation_c.view.imagepreview.LocalImagesAdapter;
import com.dorderia.renovation_c.widget.AddPhotoPopupWindow;
import com.yiguo.toast.Toast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户详情
 */

public class CustomerInforDetailsActivity extends BaseActivity {
    /**
     * These fields are filled by the view binder and set back to null when it unbinds.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.house_style_details)
    TextView mHouseStyleDetails;

    @BindView(R.id.pic_gv)
    ItemsGridView pic_gv;

    @BindView(R.id.customer_number_details)
    TextView mCustomerNumberDetails;
    @BindView(R.id.customer_origin_details)
    TextView mCustomerOriginDetails;
    @BindView(R.id.customer_name_edit)
    EditText mCustomerNameEdit;
    @BindView(R.id.customer_phone_edit)
    EditText mCustomerPhoneEdit;
    @BindView(R.id.village_name_edit)
    EditText mVillageNameEdit;//小区名
    @BindView(R.id.address_provinces)
    TextView mAddressProvinces;
    @BindView(R.id.address_details_edit)
    EditText mAddressDetailsEdit;
    @BindView(R.id.building)
    EditText mBuilding;//栋
    @BindView(R.id.unit)
    EditText mUnit;//单元
    @BindView(R.id.room)
    EditText mRoom;//房间
    @BindView(R.id.house_layout)
    TextView house_layout;
    @BindView(R.id.house_layout_details)
    TextView mHouseLayoutDetails;
    @BindView(R.id.house_size)
    TextView house_size;
    @BindView(R.id.area)
    EditText mArea;//面积
    @BindView(R.id.unite)
    TextView mUnite;//单位
    @BindView(R.id.remarks)
    EditText mRemarks;//备注
    @BindView(R.id.down_payment_edit)
    EditText mDownPaymentEdit;
    @BindView(R.id.down_payment)
    TextView mDownPayment;
    @BindView(R.id.signing_amount_edit)
    EditText mSigningAmountEdit;
    @BindView(R.id.signing_amount)
    TextView mSigningAmount;
    @BindView(R.id.engineering_cost_edit)
    EditText mEngineeringCostEdit;
    @BindView(R.id.engineering_cost)
    TextView mEngineeringCost;

    /**
     * Local file paths of taken or picked pictures, in the order they were added.
     */
    private List<String> takenPicPaths = new ArrayList<>();

    /**
     * Backing list of the grid adapter: network items first, then local ones.
     */
    private List<GridImgBean> picItems = new ArrayList<>();

    /**
     * Network URLs followed by local paths in the same order as picItems, handed to the image
     * browser on item click.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    private LocalImagesAdapter picAdapter;

    private AddPhotoPopupWindow addPhotoPopupWindow;

    /**
     * Passed to the adapter as the limit on how many pictures the grid holds.
     */
    private final int maxPicCount = 9;//最大可选图片量

    /** 需要外部传入的值*/
    private int projectId;//工地项目Id

    /**
     * Set only when the server returns a non-null project.
     */
    private ProjectDetailsBean projectDetails;

    /**
     * Request path used by loadProjectDetails, chosen in initData.
     */
    private String projectApiPath;

    /**
     * Grid items built from the project's attachments.
     */
    List<GridImgBean> netPics = new ArrayList<>();

    /**
     * Used to turn a grid position into a takenPicPaths index; for example, with 3 network
     * pictures, grid position 4 is local index 1.
     */
    private int netPicCount = 0;//网络图片个数

    /**
     * Full URLs of the attachments; each rebuild of picUrls starts from this list.
     */
    private ArrayList<String> netPicUrls = new ArrayList<>();//网络图片路径


    /**
     * Only back and the plan list row act here; clicks on right_tv and the two layout rows reach
     * default and do nothing.
     */
    @OnClick({R.id.back_rl, R.id.house_style_layout, R.id.house_layout_layout,R.id.plan_list_layout,R.id.right_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                this.finish();
                break;
            case R.id.plan_list_layout://方案列表
                Intent intent = new Intent(mActivity, ConstructionPlanListActivity.class);
                // The plan list screen must read the project id under this key, which differs from
                // the "projectid" key this screen reads.
                intent.putExtra("SITE_PROJECT_ID_KEY",projectId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * 供外部其他Activity或者Fragment用于跳转到此Activity
     */
    public static void toActivity(Context context,int projectId,boolean isComplete) {
        // ISCOMPLETE is read in initData, but both of its branches choose the same path and the
        // screen stays read-only.
        Intent intent = new Intent(context, CustomerInforDetailsActivity.class);
        intent.putExtra("projectid", projectId);
        intent.putExtra("ISCOMPLETE", isComplete);
        context.startActivity(intent);
    }

    /**
     * Without ISCOMPLETE, initData reads it as false.
     */
    public static void toActivity(Context context,int projectId) {
        Intent intent = new Intent(context, CustomerInforDetailsActivity.class);
        intent.putExtra("projectid", projectId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, which writes to the bound views.
        setContentView(R.layout.activity_customer_infordetails);
        // A missing extra becomes -1, which loadProjectDetails treats as no project and sends no
        // request.
        projectId =  getIntent().getIntExtra("projectid",-1);

        // initPicGrid must run before the response arrives, because fillDetails calls
        // picAdapter.setEditStatus and picAdapter is only created there.
        initData();
        initPicGrid();
        loadProjectDetails();
    }

    /**
     * Chooses the request path and puts the screen into its read-only state.
     */
    private void initData() {
        boolean isChangeDetail = getIntent().getBooleanExtra("ISCOMPLETE",false);
        //两种情况使用同一个接口
        if (isChangeDetail){
            projectApiPath = "api/client/project/list/findOne.do";
        }else {//客户详情
            projectApiPath = "api/client/project/list/findOne.do";
        }
        mTitleTv.setText("客户详情");
        // The screen opens with the amount, area and remarks fields disabled.
        setEditable(false);
    }

    /**
     * Only these five fields are toggled; the other edit texts keep whatever enabled state the
     * layout gives them.
     */
    private void setEditable(boolean isChangeDetail) {
        mArea.setEnabled(isChangeDetail);
        mRemarks.setEnabled(isChangeDetail);
        mDownPaymentEdit.setEnabled(isChangeDetail);
        mSigningAmountEdit.setEnabled(isChangeDetail);
        mEngineeringCostEdit.setEnabled(isChangeDetail);
    }


    private void initPicGrid() {
        // The popup reports taken or chosen pictures through the listener set below.
        addPhotoPopupWindow = new AddPhotoPopupWindow(this,false,false,true);

        addPhotoPopupWindow.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {
            @Override
            public void onTakePhotoListener(String path) {

                // picUrls is rebuilt from netPicUrls plus every local path rather than just
                // appended to, so it stays network-first; for example, 2 network URLs and local
                // paths a and b give n1, n2, a, b.
                if (takenPicPaths == null)
                    takenPicPaths = new ArrayList<>();

                takenPicPaths.add(path);
                if (picUrls!=null){
                    picUrls.clear();
                    picUrls.addAll(netPicUrls);
                }
                for (int i=0;i<takenPicPaths.size();i++){
                    picUrls.add(takenPicPaths.get(i));
                }

                // Appending keeps the grid in the same order as picUrls: network pictures first,
                // then local pictures in pick order.
                picItems.add(new GridImgBean(path,false));//add Photo
                if (picAdapter != null)
                    picAdapter.setData(picItems);
            }

            // Handles a single picture chosen from the album in the same way as a taken photo.
            @Override
            public void onSelectPhotoListener(String path) {

                if (takenPicPaths == null)
                    takenPicPaths = new ArrayList<>();
                takenPicPaths.add(path);
                if (picUrls!=null){
                    picUrls.clear();
                    picUrls.addAll(netPicUrls);
                }
                for (int i=0;i<takenPicPaths.size();i++){
                    picUrls.add(takenPicPaths.get(i));
                }

                picItems.add(new GridImgBean(path,false));
                if (picAdapter != null)
                    picAdapter.setData(picItems);
            }

            // Video results and cancelling the popup change nothing on this screen.
            @Override
            public void onTakeVideoListener(String path) {

            }

            @Override
            public void onCancelListener() {

            }

            // All the new paths are added to takenPicPaths before picUrls is rebuilt, and each one
            // is then appended to picItems in the same order, keeping the two lists aligned.
            @Override
            public void onSelectPhotosListener(List<String> paths) {

                if (takenPicPaths == null)
                    takenPicPaths = new ArrayList<>();
                takenPicPaths.addAll(paths);
                if (picUrls!=null){
                    picUrls.clear();
                    picUrls.addAll(netPicUrls);
                }

                for (int i=0;i<takenPicPaths.size();i++){
                    picUrls.add(takenPicPaths.get(i));
                }

                for (int i = 0; i < paths.size(); i++)
                    picItems.add(new GridImgBean(paths.get(i),false));

                if (picAdapter != null)
                    picAdapter.setData(picItems);
            }
        });

        // The adapter shares the picItems list itself, so the removals in the delete listener are
        // visible to it before notifyDataSetChanged.
        picAdapter = new LocalImagesAdapter(this,picItems,maxPicCount);

        picAdapter.setOnDeleteListener(new LocalImagesAdapter.onDeletePicListener() {
            @Override
            public Boolean onDeletePic(int position) {

                boolean isDeleteSuccess = false;

                // Network items come first, so subtracting netPicCount gives the index in
                // takenPicPaths.
                int takePicPosition = position - netPicCount;

                if (picItems.size() >= 1) {//删除图片

                    if (picItems == null || picItems.get(position) == null)
                        return false;

                    // The three removals use matching positions so that picItems, picUrls and
                    // takenPicPaths stay aligned.
                    picItems.remove(position);
                    picUrls.remove(position);
                    takenPicPaths.remove(takePicPosition);
                    picAdapter.notifyDataSetChanged();

                    isDeleteSuccess = true;

                    Toast.makeText(CustomerInforDetailsActivity.this, "删除成功!",0).show();

                }

                // Returns true when an item was removed, false when there was nothing to remove.
                return isDeleteSuccess;
            }
        });

        pic_gv.setAdapter(picAdapter);

        pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The grid position indexes picUrls directly, which works because both lists keep
                // the same order.
                Utils.imageBrowser(CustomerInforDetailsActivity.this, position, picUrls);
            }
        });
    }


    /**
     * Camera and album results are handed to the photo popup; request codes other than 0 and 1 are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return here and never reach the popup.
        if (resultCode != RESULT_OK)
            return;

        ArrayList<String> paths;
        switch (requestCode) {
            case 0://拍照
                Log.e("LH ####", "appw:" + addPhotoPopupWindow);
                // No path is passed; only the popup is told that a picture was taken.
                addPhotoPopupWindow.getTakePicture(null);
                    break;

            case 1://相册选择
                // The album result carries its chosen paths under select_result.
                paths = data.getStringArrayListExtra("select_result");
                addPhotoPopupWindow.getChoosePictures(paths);
                    break;
        }
    }

    //客户详情
    private void loadProjectDetails() {
        // -1 is the value onCreate stores when the intent has no project id.
        if (projectId == -1){
            Toaster.showLong(this, "获取用户信息失败");
            return;
        }
        // The dialog is dismissed in onFinish.
        showProgressDialog();

        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can update the views directly.
        addSubscription(AppClient.getInstance().getApiStores()
                .getAfterProjectProcess(projectApiPath, AuthManager.getToken(mActivity),projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ProjectDetailsBean>() {
                    @Override
                    public void onSuccess(ProjectDetailsBean result) {
                        onProjectLoaded(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // A failure shows the server's message and leaves the fields empty.
                        Toaster.showShort(mActivity, message);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after the request finishes, so the progress dialog closes on
                        // success and on failure.
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * A null result leaves the views unchanged and projectDetails unset.
     */
    private void onProjectLoaded(ProjectDetailsBean result) {
        if (result != null) {
            projectDetails = result;
            fillDetails();
        }
    }

    /**
     * Each optional value is written only when present, so the layout's default text stays in
     * place for missing ones.
     */
    private void fillDetails() {
        if (projectDetails != null) {
            mCustomerNumberDetails.setText(projectDetails.getCustomerNumber());
            mCustomerOriginDetails.setText(Utils.getCustomerOrigin(projectDetails.getCustomerSource()));
            mCustomerNameEdit.setText(projectDetails.getCustomerName());
            mCustomerPhoneEdit.setText( projectDetails.getContactPhoneNumber());
            mVillageNameEdit.setText(projectDetails.getResidentialQuartersName());
            // The region names are joined with spaces, for example province, city and district
            // give "P C D".
            mAddressProvinces.setText(projectDetails.getProvinceRegionName() + " " + projectDetails.getCityRegionName() + " " + projectDetails.getAreaRegionName());
            mAddressDetailsEdit.setText(projectDetails.getDetailedAddress());
            mBuilding.setText(projectDetails.getBuilding());
            mUnit.setText(projectDetails.getUnit());
            mRoom.setText(projectDetails.getRoom());

            // With a sub-layout the text reads "Layout/Sub"; without one, only the layout name is
            // shown.
            if (!TextUtils.isEmpty(projectDetails.getSubLayoutName())){
                mHouseLayoutDetails.setText(projectDetails.getLayoutName() + "/" + projectDetails.getSubLayoutName());
            }else {
                mHouseLayoutDetails.setText(projectDetails.getLayoutName());
            }

            if (projectDetails.getArea() != null && !TextUtils.isEmpty(projectDetails.getArea().toString())) {
                mArea.setText(projectDetails.getArea().toString());
            }

            if (!TextUtils.isEmpty(projectDetails.getCustomerDemand())) {
                mRemarks.setText(projectDetails.getCustomerDemand());
            }

            if (projectDetails.getDeposit()!=null) {
                mDownPaymentEdit.setText(projectDetails.getDeposit().toString());
            }

            if (projectDetails.getStyleName()!=null) {
                mHouseStyleDetails.setText(projectDetails.getStyleName());
            }

            if (!TextUtils.isEmpty(projectDetails.getSigningAmount())) {
                mSigningAmountEdit.setText(projectDetails.getSigningAmount());
            }

            if (!TextUtils.isEmpty(projectDetails.getEngineeringDirectCost())) {
                mEngineeringCostEdit.setText(projectDetails.getEngineeringDirectCost());
            }

            // Every attachment's original image URL is given the same fixed prefix and stored both
            // in netPicUrls and as a grid item marked as coming from the network, with no delete
            // icon.
            if (projectDetails.getAttachmentList()!=null && projectDetails.getAttachmentList().size()>0){
                // Recorded before the items are added, so delete positions can be shifted past the
                // network pictures.
                netPicCount = projectDetails.getAttachmentList().size();

                for (int i=0;i<projectDetails.getAttachmentList().size();i++){
                    netPicUrls.add("http://uploads.example/" + ((SiteDetailImgBean) projectDetails.getAttachmentList().get(i)).getOriginalImageUrl());
                    GridImgBean gridImgBean = new GridImgBean("http://uploads.example/" + ((SiteDetailImgBean) projectDetails.getAttachmentList().get(i)).getOriginalImageUrl(),false);
                    gridImgBean.setIsFromNet(true);
                    gridImgBean.setShowDelePic(false);
                    netPics.add(gridImgBean);
                }

                // Both lists are extended in the same order so that grid positions keep matching
                // picUrls.
                picItems.addAll(netPics);
                picUrls.addAll(netPicUrls);
                // Edit mode is turned off before the data is set, so the refreshed grid shows as
                // read-only.
                picAdapter.setEditStatus(false);
                picAdapter.setData(picItems);
            }
        }
    }
}
