/*
 * Shows data rows followed by one footer row whose height, text and spinner follow a loading flag.
 * A scroll listener, attached in the constructor, asks for the next page. isLoading and
 * progressText are shared by that listener, setLoading, setProgressViewText and the footer
 * binding. The listener sets isLoading when the last data row comes into view during a downward
 * scroll, and no further load starts until setLoading(false) clears it. Subclasses supply convert
 * to fill data rows, while this class sets click listeners and builds footer views itself.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.ljh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表适配器：数据条目之后是一行“加载更多”底部。列表滑到底部时回调onLoadMore，
 * 底部在加载期间显示，setLoading(false)后隐藏；setProgressViewText可改成“已加载全部数据”，
 * 此时不再回调加载更多。
 * 点击回调的position比数据下标小1（调用方用list.get(position + 1)取条目）。
 */
public abstract class BaseLoadMoreHeaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: data rows use mLayoutId; the single footer uses item_load_more.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final String LOADING_TEXT = "正在加载...";

    protected Context mContext;
    private List<T> mDatas;
    private int mLayoutId;

    /**
     * True while a page is loading or after setProgressViewText. The scroll listener starts a load
     * only while this is false.
     */
    private boolean isLoading;
    private String progressText = LOADING_TEXT;
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;
    private onLongItemClickListener mOnLongItemClickListener;

    public BaseLoadMoreHeaderAdapter(Context mContext, RecyclerView recyclerView, List<T> mDatas, int mLayoutId) {
        this.mContext = mContext;
        // 拷贝一份，调用方自己的列表再追加不会影响这里
        this.mDatas = mDatas == null ? new ArrayList<T>() : new ArrayList<>(mDatas);
        this.mLayoutId = mLayoutId;
        // recyclerView is not stored; the caller must still set this adapter on it, otherwise the
        // check inside the listener ignores every scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // 只有当前挂在列表上的适配器响应，旧适配器留下的监听不再触发
                if (rv.getAdapter() != BaseLoadMoreHeaderAdapter.this || dy <= 0) {
                    return;
                }
                if (!isLoading && reachedEnd(rv) && mOnLoadMoreListener != null) {
                    isLoading = true;
                    progressText = LOADING_TEXT;
                    // 滚动回调里不直接刷新，放到下一帧
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(getFooterPosition());
                        }
                    });
                    // Called after the flag is set, so a listener that immediately calls
                    // setLoading(false) clears it before the posted refresh runs.
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * 最后一条数据已露出（底部行不加载时高度为0，不能靠滚动范围判断）
     */
    private boolean reachedEnd(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // With 10 data rows getItemCount is 11 and the threshold is 9, so loading starts once
            // data row 9, the last one, is visible.
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= getItemCount() - 2;
        }
        // Other layout managers fall back to whether the list can scroll further down.
        return !rv.canScrollVertically(1);
    }

    /**
     * 相当于getView，position为数据下标
     */
    public abstract void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<T> item);

    @Override
    public int getItemViewType(int position) {
        // With empty data the only row, at position 0, is the footer.
        return position == getFooterPosition() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_load_more, parent, false);
            return new FooterViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // 不加载时底部高度为0
            ViewGroup.LayoutParams lp = footer.itemView.getLayoutParams();
            // A zero height and INVISIBLE keep the footer from taking space or being seen while
            // idle, yet it stays in the adapter.
            lp.height = isLoading ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            footer.itemView.setLayoutParams(lp);
            footer.itemView.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            footer.tvLoadMore.setText(progressText);
            // The spinner shows only for the loading text; for example, after setProgressViewText
            // with another text only that text appears.
            footer.pbLoadMore.setVisibility(LOADING_TEXT.equals(progressText) ? View.VISIBLE : View.GONE);
            return;
        }
        // Listeners are set on every bind, replacing those on recycled views. The position is read
        // at click time, so rows inserted later do not leave it stale.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // For example, a tap on the row at adapter position 3 reports 2, and the first
                    // row reports -1.
                    mOnItemClickListener.onItemClick(v, pos - 1);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnLongItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnLongItemClickListener.onLongItemClick(v, pos - 1);
                    // Returning true consumes the long press; without a listener false lets the
                    // normal click still happen.
                    return true;
                }
                return false;
            }
        });
        // convert receives the whole list plus the row position and must index into it itself.
        convert(mContext, holder, position, mDatas);
    }

    @Override
    public int getItemCount() {
        // Always one more than the data size, because the footer is present even for an empty
        // list.
        return mDatas.size() + 1;
    }

    private int getFooterPosition() {
        return mDatas.size();
    }

    /**
     * 追加一页数据
     */
    public void addAll(List<T> list) {
        // An empty page changes nothing, so the footer stays in its loading state until
        // setLoading(false).
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(list);
        // start equals the old footer position, so the new rows go in before the footer. For
        // example, 10 rows plus 5 insert at 10 to 14 and move the footer to 15.
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * false：本页加载完成，隐藏底部，可再次加载更多
     */
    public void setLoading(boolean loading) {
        this.isLoading = loading;
        // Resetting the text here also undoes an earlier setProgressViewText, which re-enables
        // loading on scroll.
        this.progressText = LOADING_TEXT;
        notifyItemChanged(getFooterPosition());
    }

    /**
     * 设置底部文字（如“已加载全部数据”），底部保持显示
     */
    public void setProgressViewText(String text) {
        // Setting isLoading keeps the footer visible and also stops the scroll listener from
        // asking for more.
        this.isLoading = true;
        this.progressText = text;
        notifyItemChanged(getFooterPosition());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setonLongItemClickListener(onLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tvLoadMore;
        View pbLoadMore;

        FooterViewHolder(View itemView) {
            super(itemView);
            // item_load_more must contain tv_load_more as a TextView and pb_load_more; the footer
            // binding uses both.
            tvLoadMore = (TextView) itemView.findViewById(R.id.tv_load_more);
            pbLoadMore = itemView.findViewById(R.id.pb_load_more);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onLongItemClickListener {
        void onLongItemClick(View view, int postion);
    }
}
