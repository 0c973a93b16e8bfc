/*
 * Drives a seven-row RecyclerView for contract appendices: row 0 is an editable remark, rows 1 to
 * 5 are image grids for five attachment sections, and row 6 is a footer. The constructor sorts
 * server attachments into five ProductSelectImageBean sections, each holding a grid item list, a
 * viewer URI list and a list of locally added files. Each bound grid row gets a
 * LocalImagesAdapter, kept in adaptersByPosition, and a photo popup whose callbacks add picks to
 * that section and refresh the adapter. Callers toggle setEditStatus, then read getImageList,
 * getDeleteImageIds and getmRemarkText to save changes.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.job.GridImgBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ProductSelectImageBean;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;
import com.dorderia.renovation_c.view.imagepreview.LocalImagesAdapter;
import com.dorderia.renovation_c.widget.AddPhotoPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppendicesOfContractAdapter extends RecyclerView.Adapter {

	/**
	 * Cap on URIs per section; the add-button click passes the remaining room to the listener,
	 * e.g. 4 images leave 5.
	 */
	private final int maxImageCount = 9;
	/**
	 * Five sections, where section index = adapter position - 1, in the same order as the titles
	 * array.
	 */
	private List<ProductSelectImageBean> imageList;
	/**
	 * Attachment ids of server images removed while editing; cleared each time editing is switched
	 * on.
	 */
	private List<String> deleteImageIds;

	private Activity context;

	private boolean editStatus = false;

	/**
	 * Grid adapter of the most recently bound row for each section index; popup callbacks look it
	 * up here so they refresh whichever adapter is current.
	 */
	private Map<Integer,LocalImagesAdapter> adaptersByPosition = new HashMap<>();
	private String[] titles;

	/**
	 * Live remark text, written by the header's TextWatcher on every change.
	 */
	private String remarkText;

	public AppendicesOfContractAdapter(Activity context , List<SiteDetailImgBean> appendixUrl , String remark){
		imageList = new ArrayList<>();
		deleteImageIds = new ArrayList<>();
		this.context = context;
		titles = context.getResources().getStringArray(R.array.contract_appendices_name_list);
		remarkText = remark;

		// Builds one section per attachment type, in the order CUSTOMER_INFO, PROJECT_COST,
		// SUPPLEMENTAL_AGREEMENT, PROMOTION_SUPPLEMENTAL_AGREEMENT, NORMAL. Other types are
		// dropped, and an empty appendixUrl gives five empty sections.
		for (int i=0 ; i<5 ; i++){
			List<String> urlPaths = new ArrayList<>();
			List<GridImgBean> imgList = new ArrayList<>();
			ArrayList<String> uriPahts = new ArrayList<>();
			for (int a = 0 ; a < appendixUrl.size() ; a++){
				if (i==0) {
					if ("CUSTOMER_INFO".equals(appendixUrl.get(a).getAttachmentType())) {
						// Inserting at index 0 reverses server order, and uriPahts and imgList get
						// the same inserts so viewer and grid positions line up.
						uriPahts.add(0, "http://uploads.example/" + appendixUrl.get(a).getOriginalUrl());
						GridImgBean gridImgBean = new GridImgBean("http://uploads.example/" + appendixUrl.get(a).getOriginalUrl(), false);
						// Marking the image as coming from the network and storing its attachment
						// id lets a later delete record that id instead of touching the local file
						// list.
						gridImgBean.setIsFromNet(true);
						gridImgBean.setImageId(appendixUrl.get(a).getAttachmentId());
						imgList.add(0, gridImgBean);
					}
				}else if(i==1){
					if ("PROJECT_COST".equals(appendixUrl.get(a).getAttachmentType())) {
						uriPahts.add(0, "http://uploads.example/" + appendixUrl.get(a).getOriginalUrl());
						GridImgBean gridImgBean = new GridImgBean("http://uploads.example/" + appendixUrl.get(a).getOriginalUrl(), false);
						gridImgBean.setIsFromNet(true);
						gridImgBean.setImageId(appendixUrl.get(a).getAttachmentId());
						imgList.add(0, gridImgBean);
					}
				}
				else if (i==2){
					if ("SUPPLEMENTAL_AGREEMENT".equals(appendixUrl.get(a).getAttachmentType())) {
						uriPahts.add(0, "http://uploads.example/" + appendixUrl.get(a).getOriginalUrl());
						GridImgBean gridImgBean = new GridImgBean("http://uploads.example/" + appendixUrl.get(a).getOriginalUrl(), false);
						gridImgBean.setIsFromNet(true);
						gridImgBean.setImageId(appendixUrl.get(a).getAttachmentId());
						imgList.add(0, gridImgBean);
					}
				}
				else if (i==3){
					if ("PROMOTION_SUPPLEMENTAL_AGREEMENT".equals(appendixUrl.get(a).getAttachmentType())) {
						uriPahts.add(0, "http://uploads.example/" + appendixUrl.get(a).getOriginalUrl());
						GridImgBean gridImgBean = new GridImgBean("http://uploads.example/" + appendixUrl.get(a).getOriginalUrl(), false);
						gridImgBean.setIsFromNet(true);
						gridImgBean.setImageId(appendixUrl.get(a).getAttachmentId());
						imgList.add(0, gridImgBean);
					}
				}
				else if (i==4){
					if ("NORMAL".equals(appendixUrl.get(a).getAttachmentType())) {
						uriPahts.add(0, "http://uploads.example/" + appendixUrl.get(a).getOriginalUrl());
						GridImgBean gridImgBean = new GridImgBean("http://uploads.example/" + appendixUrl.get(a).getOriginalUrl(), false);
						gridImgBean.setIsFromNet(true);
						gridImgBean.setImageId(appendixUrl.get(a).getAttachmentId());
						imgList.add(0, gridImgBean);
					}
				}
			}
			ProductSelectImageBean bean = new ProductSelectImageBean();
			// The file list starts empty and only ever gains paths picked on this device; the
			// delete handler relies on that to tell local images from server images.
			bean.setImgFiles(urlPaths);
			bean.setImgItems(imgList);
			bean.setUriPaths(uriPahts);
			bean.setCanEdit(true);
			imageList.add(bean);
		}
	}

	/**
	 * 设置编辑状态
	 * @param editStatus 是否可编辑
	 */
	public void setEditStatus(boolean editStatus) {
		this.editStatus = editStatus;
		for (ProductSelectImageBean productSelectImageBean : imageList) {
			if (productSelectImageBean != null) {
				// Turning editing on appends an add-button placeholder as the last grid item of
				// each section, and turning it off removes the last item. Calls must therefore
				// alternate, starting with true: otherwise a real image is removed, or on an empty
				// list remove(-1) throws.
				if (!editStatus) {
					productSelectImageBean.getImgItems().remove(productSelectImageBean.getImgItems().size() - 1);
				}else {
					// Runs once per section, but only the first clear has an effect; pending
					// deletions from an earlier edit session are discarded.
					deleteImageIds.clear();//清空要删除的图片
					productSelectImageBean.getImgItems().add(new GridImgBean("", true));
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * 返回数据
	 * @return listBeans
	 */
	public List<ProductSelectImageBean> getImageList() {
		return imageList;
	}

	public List<String>getDeleteImageIds(){
		return deleteImageIds;
	}
	/**
	 * 返回备注信息
	 * @return 备注信息
	 */
	public String getmRemarkText() {
		// Never null, so callers can save the remark directly.
		return (remarkText == null) ? "" : remarkText;
	}

	private OnPictureEditClickListener pictureEditClickListener;

	/**
	 * 设置点击响应
	 * @param pictureEditClickListener 点击响应监听器
	 */
	public void setonPictureEditClickListener(OnPictureEditClickListener pictureEditClickListener) {
		this.pictureEditClickListener = pictureEditClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// View types are the layout ids chosen by getItemViewType; any other type leaves holder
		// null.
		switch (viewType){
			case R.layout.viewpager_contract_appendices_header:
				// Inflated without a parent, so the root layout params from XML are not applied.
				View viewHeader = View.inflate(context, R.layout.viewpager_contract_appendices_header, null);
				holder = new HeaderHolder(viewHeader);
				break;
			case R.layout.viewpager_contract_appendices_items:
				View viewItem = View.inflate(context, R.layout.viewpager_contract_appendices_items, null);
				holder = new ViewHolder(viewItem);
				break;
			case R.layout.viewpager_contract_appendices_footer:
				View viewFooter = View.inflate(context, R.layout.viewpager_contract_appendices_footer, null);
				holder = new FooterHolder(viewFooter);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		if (holder instanceof HeaderHolder){
			//备注
			HeaderHolder headerHolder = (HeaderHolder) holder;
			headerHolder.contract_appendices_remark.setText((remarkText == null) ? "" : remarkText);
			if (editStatus) {
				headerHolder.contract_appendices_remark.setEnabled(true);
				headerHolder.contract_appendices_remark.setFocusable(true);
				headerHolder.contract_appendices_remark.setFocusableInTouchMode(true);
				// While editing, the remark takes focus and the cursor moves to the end of the
				// existing text.
				headerHolder.contract_appendices_remark.requestFocus();
				headerHolder.contract_appendices_remark.setSelection(headerHolder.contract_appendices_remark.getText().length());
			}else {
				headerHolder.contract_appendices_remark.setEnabled(false);
			}
			//备注信息编辑
			if (headerHolder.remarkWatcher != null) {
				// Holders are recycled, so the old watcher is removed first; otherwise each rebind
				// would stack another watcher on the same EditText.
				headerHolder.contract_appendices_remark.removeTextChangedListener(headerHolder.remarkWatcher);
			}
			headerHolder.remarkWatcher = new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					remarkText = s.toString();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			};
			headerHolder.contract_appendices_remark.addTextChangedListener(headerHolder.remarkWatcher);
		}else if (holder instanceof ViewHolder){
			ViewHolder viewHolder = (ViewHolder) holder;
			// Row 1 maps to section 0 and row 5 to section 4, matching titles and imageList.
			final int index = position-1;
			viewHolder.pic_title.setText(titles[index]);
			//图片选择
			final AddPhotoPopupWindow addPhotoPopupWindow = new AddPhotoPopupWindow(context, false , false , true);
			addPhotoPopupWindow.setPopupWindowClickListener(new AddPhotoPopupWindow.onPopupWindowClickListener() {
				@Override
				public void onSelectPhotosListener(List<String> path) {
					// Files are appended while URIs and grid items are prepended, so local images
					// show first with the latest pick at the front. For example, picking a then b
					// gives files [a, b] and grid [b, a, ...], which the delete handler maps back
					// with size-1-position.
					imageList.get(index).getImgFiles().addAll(path);
					for (int i=0 ; i<path.size() ; i++) {
						imageList.get(index).getUriPaths().add(0, path.get(i));
					}
					for (int i=0 ; i<path.size() ; i++) {
						imageList.get(index).getImgItems().add(0, new GridImgBean(path.get(i), false));
					}
					// Refreshes only if a grid adapter for this section has been created; setData
					// is given the same list the section holds.
					if (adaptersByPosition.get(index) != null) {
						adaptersByPosition.get(index).setData(imageList.get(index).getImgItems());
					}
				}

				@Override
				public void onTakePhotoListener(String path) {
					imageList.get(index).getImgFiles().add(path);
					imageList.get(index).getUriPaths().add(0, path);
					imageList.get(index).getImgItems().add(0, new GridImgBean(path, false));
					if (adaptersByPosition.get(index) != null) {
						adaptersByPosition.get(index).setData(imageList.get(index).getImgItems());
					}
				}

				@Override
				public void onTakeVideoListener(String path) {

				}

				@Override
				public void onSelectPhotoListener(String path) {
					imageList.get(index).getImgFiles().add(path);
					imageList.get(index).getUriPaths().add(0, path);
					imageList.get(index).getImgItems().add(0, new GridImgBean(path, false));
					if (adaptersByPosition.get(index) != null) {
						adaptersByPosition.get(index).setData(imageList.get(index).getImgItems());
					}
				}

				@Override
				public void onCancelListener() {
				}

			});
			// A fresh grid adapter over the section's live item list replaces any earlier one for
			// this section.
			LocalImagesAdapter localImagesAdapter = new LocalImagesAdapter(context , imageList.get(index).getImgItems() ,maxImageCount);
			localImagesAdapter.setEditStatus(editStatus);
			adaptersByPosition.put(index, localImagesAdapter);
			adaptersByPosition.get(index).setOnDeleteListener(new LocalImagesAdapter.onDeletePicListener() {
				
				@Override
				public Boolean onDeletePic(int position) {
					// Deletion needs more than one grid item, so a delete never empties the grid.
					if (imageList.get(index).getImgItems().size()>1 && imageList.get(index).getImgItems() != null && imageList.get(index).getImgItems().get(position) != null) {
						//删除全局数据集中相同位置图片
						if (position >= imageList.get(index).getImgFiles().size()) {
							deleteImageIds.add(imageList.get(index).getImgItems().get(position).getImageId());
						}else {
							imageList.get(index).getImgFiles().remove(imageList.get(index).getImgFiles().size()-1-position);
						}
						// Grid items and URIs are removed at the same position, which keeps the
						// two lists aligned.
						imageList.get(index).getImgItems().remove(position);
						imageList.get(index).getUriPaths().remove(position);
						adaptersByPosition.get(index).notifyDataSetChanged();
						return true;
					}
					return false;
				}
			});
			viewHolder.pic_gv.setAdapter(adaptersByPosition.get(index));
			viewHolder.pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// 图片总数量小于最大数且为添加按钮
					if (editStatus && position ==  adaptersByPosition.get(index).getCount()-1 && imageList.get(index).getUriPaths().size() < maxImageCount) {
						if (pictureEditClickListener != null) {
							pictureEditClickListener.onPictureEditClick(view , addPhotoPopupWindow ,  maxImageCount - imageList.get(index).getUriPaths().size());
						}
					}else{
						Utils.imageBrowser(context , position, imageList.get(index).getUriPaths());
					}
				}
			});
		}
	}


	/**
	 * 根据position返回不同的值
	 * @param position
	 * @return
	 */
	@Override
	public int getItemViewType(int position) {
		// Position 0 is the header, 6 is the footer, and 1 to 5 are the five sections.
		return position == 0 ? R.layout.viewpager_contract_appendices_header : position == 6 ? R.layout.viewpager_contract_appendices_footer :R.layout.viewpager_contract_appendices_items;
	}

	@Override
	public int getItemCount() {
		// Fixed count of one header, five sections and one footer, independent of the data.
		int count = 7;
		return count;
	}


	class ViewHolder extends RecyclerView.ViewHolder{
		 public ViewHolder(View arg0) {
			super(arg0);
			 ButterKnife.bind(this , arg0);
		}
		@BindView(R.id.pic_title)
		TextView pic_title;
		@BindView(R.id.pic_gv)
		ItemsGridView pic_gv;
	}

	class HeaderHolder extends RecyclerView.ViewHolder{
		public HeaderHolder(View arg0) {
			super(arg0);
			ButterKnife.bind(this , arg0);
		}
		@BindView(R.id.contract_appendices_remark)
		EditText contract_appendices_remark;
		/**
		 * Watcher currently attached to the remark, kept so the next bind can remove it.
		 */
		TextWatcher remarkWatcher;
	}

	class FooterHolder extends RecyclerView.ViewHolder{
		 public FooterHolder(View arg0) {
			super(arg0);
			ButterKnife.bind(this , arg0);
		}
	}

	/**
	 * Receives the tapped view, this section's popup, and how many more images can be added.
	 */
	public interface OnPictureEditClickListener{
		void onPictureEditClick(View view, AddPhotoPopupWindow addPhotoPopupWindow, int selectableAmount);
	}

}
