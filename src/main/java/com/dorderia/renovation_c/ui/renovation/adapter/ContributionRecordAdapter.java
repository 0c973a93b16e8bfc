/*
 * Lists payment records in a ListView. Each row shows the payment date, a label for the payment
 * type, the amount, an optional note, and an optional grid of receipt images. setListData replaces
 * the records and refreshes the list. getView reuses rows through the ItemHolder in the view tag
 * and leaves all binding to ItemHolder.bind, which reads the record at that position from the
 * adapter's list. Thumbnails use the original URLs, while tapping one opens the image browser over
 * the watermarked URLs at the same index.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ImagesBean;
import com.dorderia.renovation_c.pojo.renovation.PaymentRecordBean;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款记录列表
 */
public class ContributionRecordAdapter extends BaseAdapter {
    private List<PaymentRecordBean> records;
    private Context context;

    public ContributionRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public PaymentRecordBean getItem(int position) {
        // Returns the record itself, so ListView callers can get the bean by position.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            holder = new ItemHolder();
            // Because the parent is null, layout params declared on the item's root are not
            // applied when inflating.
            convertView = View.inflate(context, R.layout.contribution_record_list_item, null);

            holder.date = (TextView) convertView.findViewById(R.id.tv_datetime);
            holder.type = (TextView) convertView.findViewById(R.id.tv_contribution_type);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_contribution_amount);
            holder.remark = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.images = (ItemsGridView) convertView.findViewById(R.id.igv_imgs);

            convertView.setTag(holder);

        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The holder does the binding and reads the record at this position directly from records.
        holder.bind(position);
        return convertView;
    }

    /**
     * 收款记录ViewHolder
     */
    class ItemHolder {

        TextView date;
        TextView type;
        TextView amount;
        TextView remark;
        ItemsGridView images;

        public void bind(int position) {
            PaymentRecordBean paymentRecord = records.get(position);

            if (paymentRecord != null) {

                // Formatted with the TimeUtils FORMAT_yMMDD_ pattern.
                date.setText(TimeUtils.timeFormatData(paymentRecord.getPaymentTime(),
                        TimeUtils.FORMAT_yMMDD_));

                String paymentType = paymentRecord.getPaymentType();
                // Maps the type code to its label. Codes must match these strings exactly as
                // spelled. Any other code clears the label.
                switch (paymentType) {
                    //首期收款明细
                    case "FIRST_PAYMENT":
                        this.type.setText("首期收款明细");
                        break;
                    //中期收款明细
                    case "MEDIUM_PAYMENT":
                        this.type.setText("中期收款明细");
                        break;
                    //尾期收款明细
                    case "END_PAYMENT":
                        this.type.setText("尾期收款明细");
                        break;
                    //预付定金
                    case "PREPAID_DEPOSIT":
                        this.type.setText("预付定金");
                        break;
                    //其他代收款
                    case "OTHRER_COLLECTION":
                        this.type.setText("其他代收款");
                        break;
                    default:
                        this.type.setText("");
                        break;
                }

                // The amount's toString output is shown unchanged, with no number or currency
                // formatting here.
                amount.setText(paymentRecord.getPaymentAmount().toString());


                String note = paymentRecord.getPaymentNote();
                // A null or empty note hides the remark view; any other text is shown.
                if (TextUtils.isEmpty(note)) {
                    remark.setVisibility(View.GONE);

                } else {
                    remark.setVisibility(View.VISIBLE);
                    remark.setText(note);
                }

                final List<ImagesBean> imageBeans = paymentRecord.getPaymentRecordImages();
                if (imageBeans != null && imageBeans.size() > 0) {

                    images.setVisibility(View.VISIBLE);

                    // Both lists are filled in the same loop, so index i in each refers to the
                    // same image. For example, with three images, tapping the second thumbnail
                    // opens the browser at watermarkUrls index 1.
                    final ArrayList<String> originalUrls = new ArrayList<>();
                    final ArrayList<String> watermarkUrls = new ArrayList<>();

                    for (ImagesBean bean : imageBeans) {

                        originalUrls.add("http://uploads.example/" + bean.getOriginalUrl());
                        watermarkUrls.add("http://uploads.example/" + bean.getWatermarkUrl());
                    }

                    // A new grid adapter is attached on every bind, so the reused grid shows only
                    // this record's thumbnails.
                    GridViewImagesAdapter adapter = new GridViewImagesAdapter(context);
                    images.setAdapter(adapter);
                    adapter.setData(originalUrls);

                    images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            // pos is the tapped cell's index in the grid, which matches the same
                            // image's index in watermarkUrls.
                            Utils.imageBrowser(context, pos, watermarkUrls);
                        }
                    });
                } else {
                    images.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replaces the list wholesale and refreshes. The list is held by reference, so later changes
     * made by the caller show up on the next refresh.
     */
    public void setListData(List<PaymentRecordBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }
}
