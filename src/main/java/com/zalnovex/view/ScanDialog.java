/*
 * Shows a bottom sheet for choosing one value from a tree of options, one level at a time. The
 * flat list of ExtFieldMulitList items forms the tree: an item sits at level getTag() under the
 * item whose name equals its getParentName(), and "0" marks the top level. The head list shows the
 * path chosen so far (selectDefaultList), and the detail list shows the options of one level
 * (selectList). Clicking a head entry goes back to that level, and clicking an option moves down.
 * When an option has no children, the path is joined with commas, stored as the field's default
 * text and passed to the ScanOnClick callback.
 */
package com.zalnovex.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.activity.ScanActivity;
import com.zalnovex.adapter.SmallListDialogAdapter;
import com.zalnovex.adapter.SmallListHeadAdapter;
import com.zalnovex.model.ExtFieldConfig;
import com.zalnovex.model.ExtFieldData;
import com.zalnovex.model.ExtFieldMulitList;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码页底部多级列表选择弹窗
 */

public class ScanDialog {
    private ScanActivity activity;
    private ScanOnClick scanOnClick;
    /**
     * Options now shown in the detail list, all sharing one parent name and one tag. It is cleared
     * and refilled in place, and the adapters are notified after each change.
     */
    public List<ExtFieldMulitList> selectList = new ArrayList<>();
    /**
     * Names chosen per level, where index i holds the choice for tag i. An empty string at the end
     * is the slot for the level now being chosen. Example: ["A", ""] means A was picked at level 0
     * and level 1 is open.
     */
    public List<String> selectDefaultList = new ArrayList<>();
    /**
     * Name already chosen at the level being shown, or empty when that level has no choice yet.
     * Option clicks use it to decide between replacing an earlier choice and extending the path.
     */
    public String select = "";

    /**
     * data is the comma-joined path, and position is the dPosition that was passed to dialog.
     */
    public interface ScanOnClick{
        void confirm(String data, int position);
    }

    /**
     * strings and dPosition pick the field whose config receives the result, key is appended to
     * the title, list is the whole option tree, and selectList is an earlier path to reopen at.
     * The parameter selectList hides the field of the same name, so the field is always reached
     * through this.
     */
    public void dialog(Context content, ScanActivity activity, List<ExtFieldData> strings, int dPosition, String key, List<ExtFieldMulitList> list , List<String> selectList) {

        final Dialog bottomDialog = new Dialog(content, R.style.BottomDialog);
        View contentView = LayoutInflater.from(content).inflate(R.layout.dialog_scanlistbottom, null);
        TextView tv_title=contentView.findViewById(R.id.tv_title);
        View vLine=contentView.findViewById(R.id.vLine);
        ListView lvListHead = contentView.findViewById(R.id.lvListHead);
        ListView lvList = contentView.findViewById(R.id.lvList);
        tv_title.setText("请选择"+key);
        ViewGroup.LayoutParams params = lvList.getLayoutParams();
        params.height=(int)content.getResources().getDimension(R.dimen.dp_440);
        lvList.setLayoutParams(params);
        // A null path counts as empty, which opens the sheet at the top level.
        if(selectList==null){
            selectList=new ArrayList<String>();
        }

        if(selectDefaultList==null){
            selectDefaultList=new ArrayList<String>();
        }
        String preId="0";
        int tag=0;
        // Reopens on an earlier path: a copy of it becomes the current path, and the detail list
        // shows the level of its last entry, with that entry as select.
        if(selectList!=null && selectList.size()>0 ){
            selectDefaultList.clear();
            selectDefaultList.addAll(selectList);
            this.selectList.clear();
            vLine.setVisibility(View.VISIBLE);

            // The last level's options are those under the second-to-last name at tag size-1.
            // Example: path ["A","B","C"] gives preId "B", tag 2 and select "C". A one-entry path
            // keeps preId "0" and tag 0.
            if(selectList.size()>1){
                preId=selectList.get(selectList.size()-2);
                tag=selectList.size()-1;
                select=selectList.get(selectList.size()-1);

            }else {
                select=selectList.get(0);
            }
            for(ExtFieldMulitList c:list){
                String parentId=c.getParentName();
                int currTag=c.getTag();
                if(parentId!=null && parentId.equals(preId) && tag==currTag){
                    this.selectList.add(c);
                }
            }

        }else {
            vLine.setVisibility(View.GONE);
            select="";
            if(list!=null && list.size()>0){
                selectDefaultList.clear();
                this.selectList.clear();
                for(ExtFieldMulitList c:list){
                    String parentId=c.getParentName();
                    int currTag=c.getTag();
                    if(parentId!=null && parentId.equals("0") && currTag==tag){
                        this.selectList.add(c);
                    }
                }
            }

        }

        // Both adapters receive this object rather than a list, and every state change below is
        // followed by notifyDataSetChanged.
        SmallListHeadAdapter shAdapter=new SmallListHeadAdapter(this,content);
        lvListHead.setAdapter(shAdapter);
        SmallListDialogAdapter sdapter=new SmallListDialogAdapter(this,content);
        lvList.setAdapter(sdapter);

        //头部
        lvListHead.setOnItemClickListener((
                parent,  // The AdapterView where the
                // click happened.
                view,   // The view within the AdapterView that was clicked
                position,       // The position of the view in the adapter
                id      // The row id of the item that was clicked
        ) -> {
            // Clicking path entry p shows the options of level p again, with the entry already
            // chosen there marked. The path is not shortened here; that happens when an option is
            // then clicked while select is set.
            try {
                if(selectDefaultList!=null && selectDefaultList.size()>0){
                    this.selectList.clear();
                    // Clicking the trailing empty slot sets select to empty, so the next option
                    // click fills that slot instead of cutting the path.
                    select=selectDefaultList.get(position);
                    // Level 0 lists the items under "0" with tag 0. A deeper level p lists the
                    // items whose parent is the name chosen at p-1 and whose tag is p.
                    if(position==0){
                        for(ExtFieldMulitList c:list){
                            String parentId=c.getParentName();
                            String name=c.getName();
                            int currTag=c.getTag();
                            if(parentId!=null && parentId.equals("0") && currTag==0){
                                if(select.equals(name)){
                                    c.setSelect(true);
                                }else {
                                    c.setSelect(false);
                                }
                                this.selectList.add(c);
                            }
                        }
                    }else {
                        String parentId=selectDefaultList.get(position-1);
                        if(parentId!=null && parentId.length()>0){
                            for(ExtFieldMulitList c:list){
                                String pId=c.getParentName();
                                String name=c.getName();
                                int currTag=c.getTag();
                                if(pId!=null && pId.equals(parentId) && currTag==position){
                                    if(select.equals(name)){
                                        c.setSelect(true);
                                    }else {
                                        c.setSelect(false);
                                    }
                                    this.selectList.add(c);
                                }
                            }
                        }
                    }
                    sdapter.notifyDataSetChanged();
                    shAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }

        });

        //明细列表
        lvList.setOnItemClickListener((
                parent,  // The AdapterView where the
                // click happened.
                view,   // The view within the AdapterView that was clicked
                position,       // The position of the view in the adapter
                id      // The row id of the item that was clicked
        ) -> {

            // The clicked item's name, parent and tag are read before selectList is cleared,
            // because the click position indexes that list.
            try {
                if(this.selectList!=null && this.selectList.size()>0){
                    String name=this.selectList.get(position).getName();
                    String parentId=this.selectList.get(position).getParentName();
                    int currTag=this.selectList.get(position).getTag();
                    this.selectList.clear();
                    sdapter.notifyDataSetChanged();
                    // A non-empty select means a level that already has a choice is on screen, so
                    // the new choice replaces it and every deeper level is dropped.
                    if(select!=null && select.length()>0){
                        for(ExtFieldMulitList c:list){
                            String pId=c.getParentName();
                            int currTag1=c.getTag();
                            if(pId!=null && pId.equals(parentId) && currTag1==currTag){
                                c.setSelect(false);
                                this.selectList.add(c);
                            }
                        }
                        sdapter.notifyDataSetChanged();
                        // Walks the path from its end. Entries deeper than currTag are removed,
                        // the entry at currTag becomes the new name, and the walk stops at the
                        // first shallower entry. Example: path ["A","B","C"] and a click on "B2"
                        // at tag 1 leave ["A","B2"].
                        for(int i=this.selectDefaultList.size()-1;i>-1;i--){
                            String d=this.selectDefaultList.get(i);
                            if(i>currTag){
                                this.selectDefaultList.remove(i);
                            }else if(i==currTag){
                                select="";
                                this.selectDefaultList.set(i,name);
                            }else {
                                break;
                            }
                        }

                        // The sibling list built above is replaced by the children of the new
                        // choice: items whose parent name is the clicked name and whose tag is one
                        // deeper.
                        this.selectList.clear();
                        for(ExtFieldMulitList c:list){
                            String pId=c.getParentName();
                            int currTag1=c.getTag();
                            if(pId!=null && pId.equals(name) && currTag1==currTag+1){
                                c.setSelect(false);
                                this.selectList.add(c);
                            } }

                        vLine.setVisibility(View.VISIBLE);
                        // If children exist, an empty slot is appended for the next level. If none
                        // exist, the path is complete: it is joined with commas (for example
                        // ["A","B2"] becomes "A,B2"), written as the default text of the field at
                        // dPosition and passed to confirm, and the sheet closes.
                        if(this.selectList!=null && this.selectList.size()>0){
                            this.selectDefaultList.add("");
                            select="";
                        }else {
                            ExtFieldData cs=strings.get(dPosition);
                            ExtFieldConfig panelFieldConfig=cs.getFieldConfig();
                            String data="";
                            if(selectDefaultList!=null && selectDefaultList.size()>0){
                                data= String.join(",",selectDefaultList);
                                panelFieldConfig.setDefaultTxt(data);
                            }
                            strings.set(dPosition,cs);
                            scanOnClick.confirm(data,dPosition);
                            bottomDialog.dismiss();
                        }

                    }else {

                        // Nothing is chosen at this level yet, so the clicked name fills the
                        // trailing empty slot if there is one and is appended otherwise. Example:
                        // from ["A",""], a click on "B" gives ["A","B"].
                        for(ExtFieldMulitList c:list){
                            String pId=c.getParentName();
                            int currTag1=c.getTag();
                            if(pId!=null && pId.equals(name) && currTag1==currTag+1){
                                c.setSelect(false);
                                this.selectList.add(c);
                            }
                        }

                        if(selectDefaultList!=null){
                            vLine.setVisibility(View.VISIBLE);
                            if(selectDefaultList!=null && selectDefaultList.size()>0){
                                String last=selectDefaultList.get(selectDefaultList.size()-1);
                                if(last!=null && last.length()<1){
                                    selectDefaultList.set(selectDefaultList.size()-1,name);
                                }else {
                                    selectDefaultList.add(name);
                                }
                            }else {
                                selectDefaultList.add(name);
                            }

                            // Uses the same end test as the branch above: either another level
                            // opens with an empty slot, or the full path is confirmed and the
                            // sheet closes.
                            if(this.selectList!=null && this.selectList.size()>0){
                                this.selectDefaultList.add("");
                                select="";
                            }else {
                                ExtFieldData cs=strings.get(dPosition);
                                ExtFieldConfig panelFieldConfig=cs.getFieldConfig();
                                String data="";
                                if(selectDefaultList!=null && selectDefaultList.size()>0){
                                    data= String.join(",",selectDefaultList);
                                    panelFieldConfig.setDefaultTxt(data);
                                }
                                strings.set(dPosition,cs);
                                scanOnClick.confirm(data,dPosition);
                                bottomDialog.dismiss();
                            }
                        }else {
                            if(selectDefaultList!=null && selectDefaultList.get(selectDefaultList.size()-1).length()<1) {
                                vLine.setVisibility(View.VISIBLE);
                                selectDefaultList.set(selectDefaultList.size()-1,name);
                                if(this.selectList!=null && this.selectList.size()>0){
                                    this.selectDefaultList.add("");
                                    select="";
                                }else {
                                    ExtFieldData cs=strings.get(dPosition);
                                    ExtFieldConfig panelFieldConfig=cs.getFieldConfig();
                                    String data="";
                                    if(selectDefaultList!=null && selectDefaultList.size()>0){
                                        data= String.join(",",selectDefaultList);
                                        panelFieldConfig.setDefaultTxt(data);
                                    }
                                    scanOnClick.confirm(data,dPosition);
                                    bottomDialog.dismiss();
                                }
                            }

                        }


                    }
                    sdapter.notifyDataSetChanged();
                    shAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        });

        //关闭
        contentView.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Runs before the layout params are read, because the view inflated without a root only
        // gets params once it is attached here.
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Both dp offsets are 0, so the bottom margin is 0 and the width is the full screen width
        // in pixels.
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, content.getResources().getDisplayMetrics());
        // 设置宽度为屏幕的宽度
        layoutParams.width = content.getResources().getDisplayMetrics().widthPixels
                - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, content.getResources().getDisplayMetrics());
        contentView.setLayoutParams(layoutParams);
        // Anchors the window to the bottom of the screen with the sheet animation. A touch outside
        // closes it without calling confirm.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomDialog.show();

    }

    /**
     * Must be called before a leaf option is clicked. Without a callback, confirm throws inside
     * the click handler, the exception is caught there, and the sheet stays open.
     */
    public void setScanClick(ScanDialog.ScanOnClick scanOnClick){
        this.scanOnClick=scanOnClick;
    }

}
