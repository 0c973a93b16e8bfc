/*
 * Lists material types in a RecyclerView, one row per PrincipalTypesBean, showing the type name
 * plus brand, supplier, order money and a yes/no cooperation flag from its detail. Rows whose bean
 * has no detail are blanked. That bean then gets an empty PrincipalDetailBean carrying its type id
 * and name, so the adapter changes the list it was given while binding. Each bind also sets a
 * customer service click handler that only shows a toast.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.mysite.PrincipalDetailBean;
import com.dorderia.renovation_c.pojo.renovation.mysite.PrincipalTypesBean;
import com.dorderia.renovation_c.utils.Toaster;

import java.util.List;

/**
 * Description: 物料管理Adapter
 */

public class MaterialManagementAdapter extends RecyclerView.Adapter<MaterialManagementAdapter.ViewHolder>
{
    private Context context;

    /**
     * Held by reference; onBindViewHolder may attach detail objects to its beans.
     */
    private List<PrincipalTypesBean> principalTypes;

    public MaterialManagementAdapter(Context context, List<PrincipalTypesBean> principalTypes)
    {
        this.context = context;
        this.principalTypes = principalTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.material_management_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // A null entry skips all binding, so the holder keeps whatever it showed before.
        PrincipalTypesBean bean = principalTypes.get(position);
        if (bean != null)
        {
            holder.tv_meterial_type.setText(bean.getPrincipalTypeName());
            PrincipalDetailBean principalDetail = bean.getPrincipalDetail();
            if (principalDetail != null)
            {
                // Empty or null names are shown as blank text.
                holder.tv_brand.setText(TextUtils.isEmpty(principalDetail.getBrandName()) ? "" : principalDetail.getBrandName());
                holder.tv_supplier.setText(TextUtils.isEmpty(principalDetail.getSupplierName()) ? "" : principalDetail.getSupplierName());
                // A null amount shows blank; otherwise the amount is turned into text by string
                // concatenation.
                holder.et_order_money.setText(principalDetail.getOrderMoney() == null ? "" : principalDetail.getOrderMoney() + "");
                // With no supplier the cooperation cell is blank, whatever isCooperation returns;
                // with a supplier it shows the yes or no label from isCooperation.
                if (TextUtils.isEmpty(principalDetail.getSupplierName()))
                    holder.tv_cooperation.setText("");
                else
                if (principalDetail.isCooperation())
                    holder.tv_cooperation.setText("是");
                else
                    holder.tv_cooperation.setText("否");
            }
            else
            {
                // Each text is cleared explicitly, because the holder may be recycled from a row
                // that had values.
                holder.tv_brand.setText("");
                holder.tv_supplier.setText("");
                holder.et_order_money.setText("");
                holder.tv_cooperation.setText("");

                // 如果没有MaterialDetail,则new一个PrincipalDetailBean()
                PrincipalDetailBean bean1 = new PrincipalDetailBean();
                bean1.setPrincipalTypeId(bean.getPrincipalTypeId());
                bean1.setPrincipalTypeName(bean.getPrincipalTypeName());
                bean.setPrincipalDetail(bean1);
            }
            // A new listener is set on every bind and replaces the previous one, so each row has
            // exactly one handler.
            holder.iv_customer_service.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Shows only a fixed short toast; no other action is taken.
                    Toaster.showShort(context, "敬请期待");
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return principalTypes == null ? 0 : principalTypes.size();
    }

    /**
     * The six fields are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_meterial_type)
        TextView tv_meterial_type;          //主材类别
        @BindView(R.id.tv_brand)
        public TextView tv_brand;                //品牌
        @BindView(R.id.tv_supplier)
        public TextView tv_supplier;             //供应商
        @BindView(R.id.tv_cooperation)
        public TextView tv_cooperation;          //是否合作
        @BindView(R.id.et_order_money)
        public EditText et_order_money;          //订单金额
        @BindView(R.id.iv_customer_service)
        public ImageView iv_customer_service;    //客服

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
