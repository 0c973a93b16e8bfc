/*
 * Shows material categories in a RecyclerView, each as a label with a top icon chosen by the
 * item's image id and finished flag. Finished items get the bright icon and black32 text; other
 * items get the dark icon and coloraeaeae text. Each ViewHolder copies its item's position, id,
 * finished flag and name during onBindViewHolder, so its click listener, created once per holder,
 * can report them. Only finished items reach the OnItemClickListener, and any other tap shows a
 * toast.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalTypeListBean;
import com.dorderia.renovation_c.utils.ToastUtils;

import java.util.List;

public class NewMaterialManagementAdapter extends RecyclerView.Adapter<NewMaterialManagementAdapter.ViewHolder> {
    private Context context;

    private List<PrincipalTypeListBean> items;
    /**
     * Runs parallel to darkIcons: each holds 19 drawables indexed by image id 0 to 18, and index 0
     * is the default for larger ids.
     */
    private int[] brightIcons = { R.drawable.brand_default_bright, R.drawable.air_condition_bright, R.drawable.underfloor_heating_bright,
            R.drawable.water_bright, R.drawable.ceramic_bright, R.drawable.stone_bright, R.drawable.floor_bright, R.drawable.ambry_bright,
            R.drawable.suspended_ceiling_bright, R.drawable.door_bright, R.drawable.window_bright, R.drawable.closet_bright,
            R.drawable.sanitary_fittings_bright, R.drawable.painting_bright, R.drawable.soft_decoration_bright, R.drawable.light_bright,
            R.drawable.aptitude_bright, R.drawable.afforest_bright, R.drawable.furniture_bright};
    private int[] darkIcons = {R.drawable.brand_default_dark, R.drawable.air_condition_dark, R.drawable.underfloor_heating_dark,
            R.drawable.water_dark, R.drawable.ceramic_dark, R.drawable.stone_dark, R.drawable.floor_dark, R.drawable.ambry_dark,
            R.drawable.suspended_ceiling_dark, R.drawable.door_dark, R.drawable.window_dark, R.drawable.closet_dark,
            R.drawable.sanitary_fittings_dark, R.drawable.painting_dark, R.drawable.soft_decoration_dark, R.drawable.light_dark,
            R.drawable.aptitude_dark, R.drawable.afforest_dark, R.drawable.furniture_dark};

    public NewMaterialManagementAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws every row; null shows an empty list.
     */
    public void setData(List<PrincipalTypeListBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public NewMaterialManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a parent, the layout_ attributes on the item's root are not applied.
        View view = View.inflate(context, R.layout.new_material_management_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewMaterialManagementAdapter.ViewHolder holder, int position) {
        // The position is stored before the data check, so the holder's click handler reports the
        // slot it currently shows.
        holder.position = position;
        if (items != null && items.size() > 0){
            PrincipalTypeListBean bean = items.get(position);
            int id = bean.getPrincipalTypeImageId();
            holder.id = ""+bean.getPrincipalTypeId();
            holder.finished = bean.isFinished();
            if (bean.isFinished()){
                holder.product_tv.setTextColor(context.getResources().getColor(R.color.black32));
                // Ids above 18 fall back to icon 0, so id 25 gets brand_default and id 5 gets
                // stone. A negative id is not caught here and makes the array index throw.
                if (id > 18 ){
                    setTextDrawable(holder.product_tv,brightIcons[0]);
                }else{
                    setTextDrawable(holder.product_tv,brightIcons[id]);
                }
            }else{
                holder.product_tv.setTextColor(context.getResources().getColor(R.color.coloraeaeae));
                if (id > 18){
                    setTextDrawable(holder.product_tv, darkIcons[0]);
                }else{
                    setTextDrawable(holder.product_tv, darkIcons[id]);
                }
            }
            // The holder always takes this item's name; an empty name clears the text.
            holder.name = bean.getPrincipalTypeName();
            if (!TextUtils.isEmpty(bean.getPrincipalTypeName())){
                holder.product_tv.setText(bean.getPrincipalTypeName());
            }else{
                holder.product_tv.setText("");
            }
        }
    }

    /**
     * Bounds are set to the drawable's intrinsic size because setCompoundDrawables uses the bounds
     * as given, and the drawable goes in the top slot above the text.
     */
    public void setTextDrawable(TextView textView, int res){
        Drawable top = context.getResources().getDrawable(res);
        top.setBounds(0,0,top.getIntrinsicWidth(),top.getIntrinsicHeight());
        textView.setCompoundDrawables(null,top,null,null);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position, String id, String name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_tv)
        TextView product_tv;
        @BindView(R.id.is_select)
        ImageView is_select;
        /**
         * Rewritten on each bind and read by the click listener, because the listener is created
         * once while the holder is reused for other items.
         */
        boolean finished;
        int position;
        String id;
        String name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both a listener and a finished item are required; otherwise the toast shows,
                    // including for a finished item when no listener is set.
                    if (itemClickListener != null && finished){
                        itemClickListener.onItemClick(position, id, name);
                    }else{
                        ToastUtils.ToastShort(context, "暂无该类主材");
                    }
                }
            });
        }
    }
}
