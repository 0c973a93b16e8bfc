/*
 * Shows the material order details as a striped table in a list. setData puts a synthetic header
 * row at index 0 of the given list, with column labels and a null order money. getView treats
 * position 0 as that header: when the money is null it shows a money column label, and it uses
 * header colours. Other rows show "--" for any missing value, format money to two decimals, and
 * alternate white and gray backgrounds by position. Every style is set on every bind, so recycled
 * rows never keep another row's look.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalOrderDetails;
import com.dorderia.renovation_c.utils.Utils;

import java.util.List;

/**
 * Description: 主材统计adapter
 */
public class MaterialStatisticsAdapter extends BaseAdapter
{
    private Context context;
    /**
     * After setData, index 0 is always the header row and the data rows start at index 1.
     */
    private List<PrincipalOrderDetails> details;

    public MaterialStatisticsAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * The header is inserted into the caller's own list, so that list grows by one; each further
     * call on the same list adds another header. The list must be non-null and allow add(0, ...).
     */
    public void setData(List<PrincipalOrderDetails> details)
    {
        this.details = details;
        // 首行作为表头
        PrincipalOrderDetails detail = new PrincipalOrderDetails();
        detail.setPrincipalTypeName("品类");
        detail.setBrandName("品牌");
        detail.setPrincipalModel("型号");
        // A null money marks the header, and getView shows the column label instead of an amount
        // for it.
        detail.setOrderMoney(null);
        this.details.add(0, detail);
    }

    @Override
    public int getCount()
    {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the detail object.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RowViewHolder holder;
        // Finds the child views only when inflating and caches them in the tag, so recycled rows
        // skip the lookups.
        if (convertView == null)
        {
            holder = new RowViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.material_statistics_rows, parent, false);

            // Columns in order: category, brand, model, order money; the field names do not match
            // these columns.
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.weekView = (TextView) convertView.findViewById(R.id.tv_week);
            holder.inTimeView = (TextView) convertView.findViewById(R.id.tv_in_time);
            holder.outTimeView = (TextView) convertView.findViewById(R.id.iv_out_time);
            holder.bottomLineView = convertView.findViewById(R.id.bottom_line);

            convertView.setTag(holder);
        }
        else
        {
            holder = (RowViewHolder) convertView.getTag();
        }

        // The whole block is skipped when the list is null or empty, leaving the view unbound.
        if(details != null && details.size() > 0)
        {
            PrincipalOrderDetails detail = details.get(position);
            // Empty or null text in any of the first three columns is shown as "--".
            if (!TextUtils.isEmpty(detail.getPrincipalTypeName()))
            {
                holder.typeView.setText(detail.getPrincipalTypeName());
            }
            else
            {
                holder.typeView.setText("--");
            }
            if (!TextUtils.isEmpty(detail.getBrandName()))
            {
                holder.weekView.setText(detail.getBrandName());
            }
            else
            {
                holder.weekView.setText("--");
            }
            if (!TextUtils.isEmpty(detail.getPrincipalModel()))
            {
                holder.inTimeView.setText(detail.getPrincipalModel());
            }
            else
            {
                holder.inTimeView.setText("--");
            }
            if (detail.getOrderMoney() != null)
            {
                try
                {
                    // 订单金额保留两位小数
                    String money = Utils.getTwoDecimals(detail.getOrderMoney());
                    holder.outTimeView.setText(money);
                } catch (Exception e)
                {
                    holder.outTimeView.setText("--");
                }
            }
            else
            {
                // A null money means the header label only at position 0; a data row with no
                // amount shows "--".
                if (position == 0)
                    holder.outTimeView.setText("订单金额(元)");
                else
                    holder.outTimeView.setText("--");
            }

            // Position 0 is checked first, so the header always gets the red header style even
            // though 0 is even.
            if (position == 0)
            {
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color666666));
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.colorfee1e2));
                holder.weekView.setTextColor(context.getResources().getColor(R.color.color666666));
                holder.weekView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.material_statistics_rows_red));
                holder.inTimeView.setTextColor(context.getResources().getColor(R.color.color666666));
                holder.inTimeView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.material_statistics_rows_red));
                holder.outTimeView.setTextColor(context.getResources().getColor(R.color.color666666));
                holder.outTimeView.setBackgroundColor(context.getResources().getColor(R.color.colorfee1e2));
            }
            else if (position % 2 == 0)
            {
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.weekView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.weekView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.material_statistics_rows_white));
                holder.inTimeView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.inTimeView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.material_statistics_rows_white));
                holder.outTimeView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.outTimeView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            else
            {
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.colorf7f9fc));
                holder.weekView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.weekView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.material_statistics_rows_gray));
                holder.inTimeView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.inTimeView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.material_statistics_rows_gray));
                holder.outTimeView.setTextColor(context.getResources().getColor(R.color.color3b3b3b));
                holder.outTimeView.setBackgroundColor(context.getResources().getColor(R.color.colorf7f9fc));
            }
        }

        return convertView;
    }

    /**
     * Caches one row's child views; it is stored as the view's tag and read back when the view is
     * recycled.
     */
    class RowViewHolder
    {
        TextView typeView;    //品类
        TextView weekView;    //品牌
        TextView inTimeView;    //型号
        TextView outTimeView;    //订单金额
        View bottomLineView;    //底部线
    }
}
