/*
 * Lists archived completion records in a BaseAdapter, one row per record, showing its info text,
 * formatted creation time and a three-column grid of its attachments. setData only swaps the list
 * reference and does not notify, so the caller must refresh the adapter afterwards. Each row's
 * grid is built from two parallel lists: display entries with a video flag, and the full-size URLs
 * passed alongside them to ArchiveFilesImageAdapter.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.CompletionDataAttachmentBean;
import com.dorderia.renovation_c.pojo.renovation.CompletionDataAttachmentListBean;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.ScrollGridLayoutManager;
import com.dorderia.renovation_c.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArchiveFilesAdapter extends BaseAdapter {

	private Context context;
	private List<CompletionDataAttachmentListBean> data;
	public ArchiveFilesAdapter(Context context) {
		this.context = context;
	}
	public void setData(List<CompletionDataAttachmentListBean>data){
		this.data = data;
	}
	@Override
	public int getCount() {
		return data==null?0:data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder itemHolder;
		// Rows are recycled: a view is inflated and its holder stored in the tag only when
		// convertView is null.
		if(convertView==null){
			itemHolder = new ItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_archive_files_item,parent,false);
			itemHolder.bindViews(convertView);
			convertView.setTag(itemHolder);
		}else {
			itemHolder = (ItemHolder) convertView.getTag();
		}
		if(itemHolder!=null){
			itemHolder.bindData(position);
		}
		return convertView;
	}
	class ItemHolder{
		RecyclerView images;
		TextView text;
		TextView createTime;
		private void bindViews(View view){
			text = (TextView) view.findViewById(R.id.archive_files_text);
			createTime = (TextView) view.findViewById(R.id.create_time);
			images = (RecyclerView) view.findViewById(R.id.archive_files_image);
			// Added only when a row is first inflated, so recycled rows do not stack spacing
			// decorations.
			images.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.imageSpace)));
		}
		private void bindData(int position){
			if(data!=null){
				if(!TextUtils.isEmpty(data.get(position).getCompletionInfo())){
					text.setText(data.get(position).getCompletionInfo());
				}else {
					// Set explicitly because a recycled row would otherwise keep the previous
					// record's text.
					text.setText("");
				}
				createTime.setText(TimeUtils.timeFormatData(data.get(position).getCreateCompletionDataTime(), TimeUtils.FORMAT_YMD_HM));
				//归档资料列表
				if(data.get(position).getCompletionDataAttachmentList()!=null&&data.get(position).getCompletionDataAttachmentList().size()>0){
					List<CompletionDataAttachmentBean>list = data.get(position).getCompletionDataAttachmentList();
					ArrayList<bean> netImageUrl = new ArrayList<>();
					ArrayList<String> imageUrl = new ArrayList<>();
					for (int i = 0; i < data.get(position).getCompletionDataAttachmentList().size(); i++) {
						bean bean = new bean();
						//图片
						if (1==Utils.getMediaType(list.get(i).getContentType())){
							bean.setUrl("http://uploads.example/"+list.get(i).getThumbnailUrl());
							imageUrl.add("http://uploads.example/"+list.get(i).getOriginalImageUrl());
							bean.setVdeo(false);
							netImageUrl.add(bean);
						}else if (3==Utils.getMediaType(list.get(i).getContentType())){
							//视频
							imageUrl.add("http://uploads.example/"+list.get(i).getVideoUrl());
							bean.setUrl("http://uploads.example/"+list.get(i).getVideoUrl());
							bean.setVdeo(true);
							netImageUrl.add(bean);
						}
					}
					ArchiveFilesImageAdapter adapter = new ArchiveFilesImageAdapter(context, netImageUrl, imageUrl);
					ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 3);
					images.setLayoutManager(layoutManager);
					images.setAdapter(adapter);
				}else {
					// Clears the grid so a recycled row shows no attachments from an earlier
					// record.
					images.setAdapter(null);
				}
			}
		}
	}

	/**
	 * One grid cell: the URL to show and whether it is a video.
	 */
	public class bean {
		boolean isVideo;
		String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public boolean isVdeo() {
			return isVideo;
		}

		public void setVdeo(boolean video) {
			isVideo = video;
		}
	}
}
