/*
 * Backs a RecyclerView of coupons: each row is inflated from the grabbedcoupons_item layout, its
 * views are looked up once in CouponViewHolder, and onBindViewHolder fills them from the coupon at
 * that position. The constructor keeps the list it is given by reference, and getItemCount reads
 * that list's size, so changes to the list appear only after the caller notifies the adapter.
 */
package com.misator.recipebook.model.entity.grabbed_coupons;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;

import java.util.List;

public class GrabbedCouponsAdapter
        extends RecyclerView.Adapter<GrabbedCouponsAdapter.CouponViewHolder> {

    private Context mContext;
    private final List<GrabbedCoupons> mGrabbedCouponsList;

    public GrabbedCouponsAdapter(Context context, List<GrabbedCoupons> grabbedCoupons) {
        this.mContext = context;
        this.mGrabbedCouponsList = grabbedCoupons;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row detached so RecyclerView can attach it itself,
        // while parent still supplies its layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.grabbedcoupons_item, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // An exception thrown while starting the logo load is logged to Crashlytics and the text
        // fields below are still bound, so one bad logo does not stop the row from showing.
        try {
            Glide.with(mContext).load(mGrabbedCouponsList.get(position).getLogo())
                    .into(holder.brandLogo);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Null values go to setText as they are, and a TextView shows null as empty text.
        holder.brandName.setText(mGrabbedCouponsList.get(position).getBrandname());
        holder.validTill.setText(mGrabbedCouponsList.get(position).getValidtill());
        holder.couponCode.setText(mGrabbedCouponsList.get(position).getCouponcode());
        holder.couponTitle.setText(mGrabbedCouponsList.get(position).getCoupontitle());
        holder.sendTo.setText(mGrabbedCouponsList.get(position).getCommunicationChannel());
    }

    @Override
    public int getItemCount() {
        return mGrabbedCouponsList.size();
    }

    class CouponViewHolder
            extends RecyclerView.ViewHolder {
        private ImageView brandLogo;
        private TextView brandName;
        private TextView validTill;
        private TextView couponCode;
        private TextView couponTitle;
        private TextView sendTo;

        public CouponViewHolder(View itemView) {
            super(itemView);

            brandLogo = (ImageView) itemView.findViewById(R.id.imageViewBrandLogo);
            brandName = (TextView) itemView.findViewById(R.id.textViewBrandName);
            validTill = (TextView) itemView.findViewById(R.id.textViewValidTill);
            couponCode = (TextView) itemView.findViewById(R.id.textViewCouponCode);
            couponTitle = (TextView) itemView.findViewById(R.id.textViewCouponTitle);
            sendTo = (TextView) itemView.findViewById(R.id.textViewSendTo);
        }
    }
}
