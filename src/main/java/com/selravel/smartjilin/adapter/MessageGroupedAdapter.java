/*
 * Shows the second and third levels under one chosen top-level category node as a grouped list.
 * Each child of that node becomes a group with a header showing its name, and each grandchild
 * becomes a tappable row that reports its node to OnItemClickListener. The base grouped adapter
 * drives the count, layout and bind methods here. Each of those resolves positions against
 * selectedLevel1Node through getLevel2Node and getLevel3Node, so all of them depend on that one
 * stored node.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.CategoryMessageBean;

public class MessageGroupedAdapter extends GroupedRecyclerViewAdapter {

    private CategoryMessageBean.TreeNode selectedLevel1Node;
    private OnItemClickListener listener;

    public MessageGroupedAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the caller's node by reference; clear() later changes this same node.
     */
    public void setData(CategoryMessageBean.TreeNode level1Node) {
        this.selectedLevel1Node = level1Node;
        notifyDataSetChanged();
    }

    /**
     * Empties the stored node's own children list, so the caller's tree loses its second-level
     * entries as well. Passing the same node to setData afterwards shows no groups.
     */
    public void clear(){
        if (selectedLevel1Node != null){
            selectedLevel1Node.getChildren().clear();
        }
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        // With no node set there are no groups; once a node is set, its children list must be
        // non-null.
        return selectedLevel1Node == null ? 0 : selectedLevel1Node.getChildren().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CategoryMessageBean.TreeNode level2Node = getLevel2Node(groupPosition);
        // The second-level node's children list must be non-null, or counting throws.
        return level2Node.getChildren().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, which carries the second-level name.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_message_level2;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 because hasFooter reports no footers.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_message_level3;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        CategoryMessageBean.TreeNode level2Node = getLevel2Node(groupPosition);
        holder.setText(R.id.tv_title, level2Node.getName());
    }

    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int childPosition) {
        final CategoryMessageBean.TreeNode level3Node = getLevel3Node(groupPosition, childPosition);
        holder.setText(R.id.tv_title, level3Node.getName());
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps on rows already shown.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(level3Node);
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * No bounds check; positions must come from the counts above.
     */
    private CategoryMessageBean.TreeNode getLevel2Node(int groupPosition) {
        return selectedLevel1Node.getChildren().get(groupPosition);
    }

    private CategoryMessageBean.TreeNode getLevel3Node(int groupPosition, int childPosition) {
        CategoryMessageBean.TreeNode level2Node = getLevel2Node(groupPosition);
        return level2Node.getChildren().get(childPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(CategoryMessageBean.TreeNode node);
    }
}
