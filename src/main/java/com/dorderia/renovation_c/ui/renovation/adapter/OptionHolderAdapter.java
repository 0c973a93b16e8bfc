/*
 * Shows a fixed menu of six entries, each an image drawn through ImageLoader plus a caption, and
 * forwards taps to one listener by index. imageResIds and itemNames are parallel arrays read at
 * the same position. Because getItemCount returns a hard six, both arrays must keep at least six
 * entries in matching order. Each holder records the position it was last bound to, and its click
 * listener reads that field at tap time.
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
import com.dorderia.renovation_c.utils.ImageLoader;

public class OptionHolderAdapter extends RecyclerView.Adapter {

    /** 上下文 */
    private Context context;
    /** 点击事件接口 **/
    private OnRecyclerViewClickListener clickListener ;
    /** 图片加载器 */
    private ImageLoader imageLoader;
    /** 图片ID */
    private int[] imageResIds = {R.drawable.decoration_company, R.drawable.promotion, R.drawable.principal,R.drawable.construction_site, R.drawable.patrol, R.drawable.check_before_acceptance};
    /** 图片对应的文字描述 */
    private String[] itemNames = {"装修公司", "促销活动", "主材管理","我的工地", "工地巡查", "节点验收"};

    public OptionHolderAdapter(Context context){
        this.context=context;
        // Fetched once here and reused for every bind.
        imageLoader = ImageLoader.getInstance();
    }

    /** 设置点击事件 */
    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener onRecyclerViewClickListener){
        this.clickListener = onRecyclerViewClickListener ;
    }

    /** 定义点击事件接口 */
    public static interface OnRecyclerViewClickListener {
        /**
         * 点击事件监听方法
         */
        void onItemClick(int position) ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.activity_renovation_fragment_item2_item, null);
        return new ItemViewHolder(itemView) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Stored so that the listener attached in the constructor reports the row this holder
        // shows now, not the one it was created for.
        itemViewHolder.position = position;

        imageLoader.displayImage(context,imageResIds[position],itemViewHolder.imageView);
        itemViewHolder.text_view.setText(itemNames[position]);
    }

    @Override
    public int getItemCount() {
        // A fixed count; raising it past six would make onBindViewHolder index past the end of
        // both arrays.
        return 6;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.text_view)
        TextView text_view;

        int position;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Attached once per holder rather than per bind, which is why the position field is
            // needed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are dropped.
                    if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }
                }
            });

        }
    }
}
