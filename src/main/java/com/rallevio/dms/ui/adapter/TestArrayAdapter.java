/*
 * Spinner adapter that draws both the closed spinner and its drop-down list. Both show the string
 * at the position in 13 sp text, aligned right. The closed view uses the app's spinner_item layout
 * with red text, and the drop-down uses the platform's simple_spinner_dropdown_item with gray
 * text.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallevio.dms.R;

import java.util.List;

public class TestArrayAdapter extends ArrayAdapter<String> {

  private Context mContext;
  private List<String> mStringArray;

  public TestArrayAdapter(Context context, List<String> stringArray) {
    // ArrayAdapter also receives the list and supplies the item count, while both overridden views
    // read their text from mStringArray.
    super(context, android.R.layout.simple_spinner_item, stringArray);
    mContext = context;
    mStringArray = stringArray;

  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // Inflation happens only for a fresh row. Size, color and gravity are set on every call, so
    // recycled views always get them.
    if (convertView==null){
      convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
    }
    TextView textView = convertView.findViewById(android.R.id.text1);
    textView.setText(mStringArray.get(position));
    textView.setTextSize(13);
    textView.setTextColor(Color.GRAY);
    textView.setGravity(Gravity.RIGHT);
    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView==null){
      convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_item, parent, false);
    }
    TextView textView = convertView.findViewById(R.id.text1);
    textView.setText(mStringArray.get(position));
    textView.setTextSize(13);
    textView.setTextColor(Color.RED);
    textView.setGravity(Gravity.RIGHT);
    return convertView;
  }
}
