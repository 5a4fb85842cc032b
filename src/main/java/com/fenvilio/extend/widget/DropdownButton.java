/*
 * Turns a list of DropBean into a tappable label with a popup list. setData stores the anchor and
 * the choice names and sets the title. A click dismisses the open popup, or builds a fresh one in
 * showList. Picking a row dismisses the popup, puts the choice into the label and tells the
 * listener. setData must run before a click can show anything, since showList returns at once
 * while there are no choices.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvilio.extend.bean.DropBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A label that opens a list below a given view. The first DropBean is the label's title; the rest
 * are the choices, and onDropItemSelect gets a choice's index among them (0 for the second bean).
 */
public class DropdownButton extends LinearLayout {
    private final TextView textView;
    private OnDropItemSelectListener onDropItemSelectListener;
    /**
     * Names of the beans after the first, so an index here is the position reported to the
     * listener.
     */
    private final List<String> choices = new ArrayList<>();
    private View anchor;
    /**
     * Rebuilt on every opening and kept so that a second click can dismiss it.
     */
    private PopupWindow popupWindow;

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int postion);
    }

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        // Only the arrow until setText or setData gives a title.
        textView.setText("▼");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showList();
                }
            }
        });
    }

    public void setText(String text) {
        textView.setText(text + " ▼");
    }

    public void setData(List<DropBean> list, View anchor) {
        this.anchor = anchor;
        choices.clear();
        // Starts at 1 because bean 0 is the title: beans [All, A, B] give choices [A, B] and the
        // title "All ▼".
        for (int i = 1; i < list.size(); i++) {
            choices.add(list.get(i).getName());
        }
        if (!list.isEmpty()) {
            setText(list.get(0).getName());
        }
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        onDropItemSelectListener = listener;
    }

    private void showList() {
        if (choices.isEmpty()) {
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, choices));
        popupWindow = new PopupWindow(listView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label then shows the choice, so the title from setData is replaced until
                // setData runs again.
                popupWindow.dismiss();
                setText(choices.get(position));
                if (onDropItemSelectListener != null) {
                    onDropItemSelectListener.onDropItemSelect(position);
                }
            }
        });
        // Falls back to the button itself when setData was given a null anchor.
        popupWindow.showAsDropDown(anchor != null ? anchor : this);
    }
}
