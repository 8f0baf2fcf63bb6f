/*
 * Shows one editable text row per DataListBean and fills each row's EditText from the bean's
 * content field. Every edit in a row is reported, with the row's current adapter position and full
 * text, through the single OnTextChangeListener set on the adapter. The adapter never writes edits
 * back into the list, so the listener's owner must store them if they are to survive rebinding.
 */
package com.elvora.car.ui.fragment.jtcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvora.car.R;
import com.elvora.car.bean.DataListBean;

import java.util.List;

//发布集团采购的颜色，一行一个
public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, and getItemCount reads its size on each call, so it
     * must not be null.
     */
    private List<DataListBean> listBeans;
    private OnTextChangeListener onTextChangeListener;

    public ColorsAdapter(Context context, List<DataListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_color, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // setText also fires this row's TextWatcher, so the listener receives the bound content as
        // if it had been typed.
        viewHolder.etColor.setText(listBeans.get(position).content);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        void OnTextChange(int position, String content);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.etColor)
        EditText etColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            etColor.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getAdapterPosition is NO_POSITION while the holder is detached or its row is
                    // pending removal; such edits are dropped instead of being reported at index
                    // -1.
                    if (onTextChangeListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onTextChangeListener.OnTextChange(getAdapterPosition(), s.toString());
                    }
                }
            });
        }
    }
}
