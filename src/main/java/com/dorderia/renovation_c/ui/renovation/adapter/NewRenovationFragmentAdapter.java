/*
 * Shows a list of RenovationItem rows, each with a title, an icon resource and a dot that appears
 * only when the item asks for it, and reports taps by position to one listener. The caller
 * supplies the list with setDataList and the listener with setItemClicklistener. setDataList only
 * stores the reference and does not redraw anything by itself. Rows are inflated from
 * new_renovation_fragment_item, and their views are looked up through ButterKnife in the holder
 * constructor.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.RenovationItem;

import java.util.List;

public class NewRenovationFragmentAdapter extends RecyclerView.Adapter<NewRenovationFragmentAdapter.ViewHolder> {
    private Context context;
    private List<RenovationItem> items;

    public interface ItemClickListener {
        void setOnClickListener(int position);
    }

    public void setDataList(List<RenovationItem> itemList) {
        this.items = itemList;
    }

    private ItemClickListener itemClickListener;

    public void setItemClicklistener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public NewRenovationFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NewRenovationFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the root's layout_width and layout_height attributes are not turned
        // into layout params here.
        View inflate = View.inflate(context, R.layout.new_renovation_fragment_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NewRenovationFragmentAdapter.ViewHolder viewHolder, final int i) {
        RenovationItem renovationItem = items.get(i);
        viewHolder.tv_action_name.setText(renovationItem.getTitle());
        viewHolder.iv_action_img.setImageResource(renovationItem.getResId());
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the row.
        viewHolder.redView.setVisibility(renovationItem.isShowShot()? View.VISIBLE: View.GONE);
        // Each bind replaces the previous listener with one that carries the position i as it was
        // at bind time. Taps do nothing while no listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.setOnClickListener(i);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_action_img)
        ImageView iv_action_img;

        @BindView(R.id.tv_action_name)
        TextView tv_action_name;

        @BindView(R.id.red_shot_iv)
        ImageView redView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no row is bound before setDataList.
        return null == items ? 0 : items.size();
    }
}
