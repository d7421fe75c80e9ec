/*
 * Tree node callback with two events: a click, and a switch change that also passes the new
 * checked state.
 */
package com.zalnovex.interfaces;

import com.zalnovex.model.NodeData;

public interface OnTreeNodeClickListener {
    void onClickListener(NodeData nodeData, int position);

    void onSwitchListener(NodeData nodeData, int position, boolean isChecked);
}
