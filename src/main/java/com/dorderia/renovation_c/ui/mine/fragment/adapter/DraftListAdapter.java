/*
 * Lists saved project drafts with a single-choice checkbox per row. Tapping a row's checkbox
 * stores its position in mSelectPosition and redraws the list so only that row shows selected.
 * getProjectDraftEntity reads the chosen draft, and removeProjectDraftEntity deletes it.
 */
package com.dorderia.renovation_c.ui.mine.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.entity.ProjectDraftEntity;
import com.dorderia.renovation_c.utils.adapter.CommonAdapter;
import com.dorderia.renovation_c.utils.adapter.ViewHolder;

public class DraftListAdapter extends CommonAdapter<ProjectDraftEntity> {

  /**
   * -1 means no row is selected.
   */
  public int mSelectPosition = -1;

  public DraftListAdapter(Context context) {
    this(context, R.layout.list_item_draft);
  }

  public DraftListAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  /**
   * 获取选中的草稿
   */
  public ProjectDraftEntity getProjectDraftEntity() {
    ProjectDraftEntity entity = null;
    // Any exception from the lookup is printed and null is returned, as it is when nothing is
    // selected.
    try {
      if (mSelectPosition != -1) {
        entity = mDatas.get(mSelectPosition);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return entity;
  }

  public void removeProjectDraftEntity() {
    try {
      if (mDatas != null) {
        // The item removed is the one at mSelectPosition at the time of the call.
        mDatas.remove(mSelectPosition);
        notifyDataSetChanged();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void convert(final ViewHolder holder, ProjectDraftEntity entity) {
    holder.setText(R.id.tv_renovation_house_name, entity.getProjectName());
    holder.setText(R.id.tv_renovation_type, entity.getUnitAreaType());
    holder.setText(R.id.tv_renovation_customer_name,
        String.format(mContext.getResources().getString(R.string.renovation_customer_name),
            entity.getCustomerName()));
    ImageView imageView = holder.getView(R.id.checkbox);
    // The selected state is set both ways on every bind, so a recycled row does not keep another
    // row's check.
    if (holder.getPosition() == mSelectPosition) {
      imageView.setSelected(true);
    } else {
      imageView.setSelected(false);
    }
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mSelectPosition = holder.getPosition();
        // Redrawing all rows clears the check from the row chosen before.
        notifyDataSetChanged();
      }
    });
  }
}
