/*
 * Shows a list of DataListBean posts as rows in a RecyclerView and lets a listener react to taps
 * on a row or its images. onCreateViewHolder inflates a row, and the ViewHolder has its view
 * fields filled through ButterKnife. onBindViewHolder then copies one bean's text, counts and
 * flag-driven icons into those views. It also shows up to three images in a nested three-column
 * grid. Tapping the follow label posts a request when isLogin allows it, and on success the bean's
 * ifGuanzhu flag is flipped and every row is rebound. The adapter keeps the caller's list
 * reference, so the caller's list and the adapter's rows are the same data.
 */
package com.elvora.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;
import com.elvora.car.bean.ResultBean;
import com.elvora.car.http.OkHttpHelper;
import com.elvora.car.http.SpotsCallBack;
import com.elvora.car.http.Url;
import com.elvora.car.utils.AppUtil;
import com.elvora.car.utils.AppUtils;
import com.elvora.car.utils.PicassoUtil;
import com.elvora.car.utils.ScreenUtil;
import com.elvora.car.utils.SharePrefUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ZyxxHomeAdapter extends RecyclerView.Adapter<ZyxxHomeAdapter.ViewHolder> {


    /**
     * Used for inflation, sizing, image loading, preferences and the network call.
     */
    private Context context;
    private List<DataListBean> list;
    /**
     * Optional. Each click path checks it for null before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ZyxxHomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zyxx_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Every bind sets a fresh listener, which replaces the one left by the previous row when
        // the holder is recycled.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = holder.llItem.getLayoutParams();
        // The row is as wide as the screen minus AppUtil.dp2px(context,60). For example, on a 1080
        // px wide screen where that call returns 180, the row is 900 px wide.
        layoutParams.width=ScreenUtil.getScreenWidth(context)-AppUtil.dp2px(context,60);
        holder.llItem.setLayoutParams(layoutParams);

        // A new three-column manager is set on each bind, so the grid never holds more than one
        // row of the images passed below.
        holder.rvImage.setLayoutManager(new GridLayoutManager(context,3));
        if(list.get(position).imgs!=null){
            // Fewer than three images are passed whole. Otherwise only the first three are passed,
            // so a post with 5 images shows items 0 to 2.
            if(list.get(position).imgs.size()<3){
                GvImageAdapter tempImageAdapter = new GvImageAdapter(context, list.get(position).imgs,107);
                tempImageAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int possion) {
                        // An image tap reports the row position, not the image index, so the
                        // listener handles it like a tap on the row itself.
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(position);
                        }
                    }
                });
                holder.rvImage.setAdapter(tempImageAdapter);
            }else {
                GvImageAdapter tempImageAdapter = new GvImageAdapter(context, list.get(position).imgs.subList(0,3),107);
                tempImageAdapter.setOnItemClickListener(new GvImageAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int possion) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(position);
                        }
                    }
                });
                holder.rvImage.setAdapter(tempImageAdapter);
            }

        } else {
            // The adapter is cleared so that a recycled holder does not keep showing the images of
            // the row it last displayed.
            holder.rvImage.setAdapter(null);
        }

        holder.tvnickname.setText(list.get(position).nickname);
        holder.tvcontent.setText(list.get(position).content);
        holder.tvcreateDate.setText(list.get(position).createDate);
        PicassoUtil.setImag(context, list.get(position).headimg, holder.ivHeadImg);
        // The constant is compared first, so a null ifGuanzhu falls through to the "+关注" label.
        if ("1".equals(list.get(position).ifGuanzhu)) {
            holder.tvAttend.setText("已关注");
        } else {
            holder.tvAttend.setText("+关注");
        }

        holder.tvhongxinNum.setText(list.get(position).hongxinNum);
        holder.tvliulanNum.setText("浏览" + list.get(position).liulanNum);
        holder.tvpinglunNum.setText(list.get(position).pinglunNum);
        holder.tvshoucangNum.setText(list.get(position).shoucangNum);

        // Only the exact string "1" selects the filled icon. A null or any other value selects the
        // plain one, and the same rule applies to ifShoucang below.
        if (list.get(position).ifHongxin != null && list.get(position).ifHongxin.equals("1")) {
            holder.ivXing.setImageResource(R.mipmap.ic_xings);
        } else {
            holder.ivXing.setImageResource(R.mipmap.ic_xing);
        }
        if (list.get(position).ifShoucang != null && list.get(position).ifShoucang.equals("1")) {
            holder.ivZan.setImageResource(R.mipmap.ic_dzs_item);
        } else {
            holder.ivZan.setImageResource(R.mipmap.ic_dz_item);
        }


        holder.tvAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while AppUtils.isLogin returns false do nothing.
                if (AppUtils.isLogin(context))
                    userGuanzhuUser(position);
            }
        });

    }

    /**
     * 关注
     */
    private void userGuanzhuUser(final int position) {
        Map<String, Object> params = new HashMap<>();
        // The current user's id comes from preferences, with an empty string when none is stored.
        // buid is the author of the tapped post.
        params.put("uid", SharePrefUtil.getString(context, "uid", ""));
        params.put("buid", list.get(position).authorId);

        OkHttpHelper.getInstance().post_json(context, Url.userGuanzhuUser, params, new SpotsCallBack<ResultBean>(context) {
            @Override
            public void onSuccess(Response response, ResultBean jsonBean) {
                // The flag is flipped only after the server answers successfully. Rows themselves
                // change only through the rebind below.
                if (list.get(position).ifGuanzhu.equals("1")) {
                    list.get(position).ifGuanzhu = "0";
                } else {
                    list.get(position).ifGuanzhu = "1";
                }
                // This rebinds every row. The clicked row then reads the new flag and switches its
                // follow label.
                notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code,Exception e) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the generated binding class can assign and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHeadImg)
        CircleImageView ivHeadImg;
        @BindView(R.id.tvnickname)
        TextView tvnickname;
        @BindView(R.id.tvcreateDate)
        TextView tvcreateDate;
        @BindView(R.id.tvAttend)
        TextView tvAttend;
        @BindView(R.id.tvcontent)
        TextView tvcontent;
        @BindView(R.id.rvImage)
        RecyclerView rvImage;
        @BindView(R.id.tvpinglunNum)
        TextView tvpinglunNum;
        @BindView(R.id.ivXing)
        ImageView ivXing;
        @BindView(R.id.tvhongxinNum)
        TextView tvhongxinNum;
        @BindView(R.id.llXing)
        LinearLayout llXing;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvshoucangNum)
        TextView tvshoucangNum;
        @BindView(R.id.llZan)
        LinearLayout llZan;
        @BindView(R.id.tvliulanNum)
        TextView tvliulanNum;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, throwing if the layout lacks one of the
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the row for both row taps and image taps.
         */
        void OnItemClick(int possion);
    }


}
