/*
 * Shows a bottom dialog of three single-choice lists filled from the AddressBean list. A province
 * tap fills the city list and empties the district list. A city tap fills the district list, or
 * finishes when no district has a name, and a district tap always finishes. The fields province
 * and city carry the column choices from one click listener to the next, and done() closes the
 * dialog before passing the index array to the callback. setSelect replays the same steps to
 * restore an earlier result, and the callback must be set before a tap for the result to arrive.
 */
package com.galnovex.sh.common.address_pickview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galnovex.sh.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a province, a city and a district column. Picking a district, or a city that
 * has no named districts, closes it and hands back the indexes: {province, city, district} or
 * {province, city}.
 */
public class AreaPickerView extends Dialog {
    private final List<AddressBean> addressBeans;
    private final ListView lvProvince, lvCity, lvDist;
    private AreaPickerViewCallback callback;
    /**
     * -1 means nothing is chosen yet; showCities sets city back to -1 whenever the province
     * changes.
     */
    private int province = -1, city = -1;

    public AreaPickerView(Activity activity, int themeResId, List<AddressBean> addressBeans) {
        super(activity, themeResId);
        this.addressBeans = addressBeans;
        View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_area_picker, null);
        setContentView(view);
        lvProvince = view.findViewById(R.id.common_area_province);
        lvCity = view.findViewById(R.id.common_area_city);
        lvDist = view.findViewById(R.id.common_area_dist);
        List<String> names = new ArrayList<>();
        for (AddressBean bean : addressBeans) {
            names.add(bean.getProvinceName());
        }
        fill(lvProvince, names);
        lvProvince.setOnItemClickListener((parent, v, position, id) -> showCities(position));
        lvCity.setOnItemClickListener((parent, v, position, id) -> {
            // The city index is stored before showDists runs, so the two-index result already
            // carries it: picking the 4th city of the 2nd province, with no named districts, gives
            // {1, 3}.
            city = position;
            if (!showDists(position)) {
                done(new int[]{province, city});
            }
        });
        // Takes province and city from the fields, so it depends on the earlier province and city
        // taps having set them.
        lvDist.setOnItemClickListener((parent, v, position, id) -> done(new int[]{province, city, position}));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void fill(ListView listView, List<String> names) {
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
    }

    private void showCities(int position) {
        // The district list is emptied as well, so a district list left from the previous province
        // can't be tapped and paired with the new province's index.
        province = position;
        city = -1;
        lvProvince.setItemChecked(position, true);
        List<String> names = new ArrayList<>();
        for (AddressBean.CityBean bean : addressBeans.get(position).getCity()) {
            names.add(bean.getCityName());
        }
        fill(lvCity, names);
        fill(lvDist, new ArrayList<>());
    }

    /**
     * Lists the city's districts; false when it has none with a name.
     */
    private boolean showDists(int position) {
        lvCity.setItemChecked(position, true);
        List<String> names = new ArrayList<>();
        // Reads the stored province, so this is valid only after showCities has set it.
        for (AddressBean.CityBean.DistBean bean : addressBeans.get(province).getCity().get(position).getDist()) {
            names.add(bean.getDistName());
        }
        // A list whose names are all null or empty counts as having no districts: ["", null]
        // leaves the district column blank and returns false, so the city tap finishes with two
        // indexes.
        boolean named = false;
        for (String name : names) {
            named |= name != null && !name.isEmpty();
        }
        fill(lvDist, named ? names : new ArrayList<>());
        return named;
    }

    private void done(int[] indexes) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        dismiss();
        if (callback != null) {
            callback.callback(indexes);
        }
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens on an earlier choice, as the indexes the callback gave; null or a stale one is ignored.
     */
    public void setSelect(int... value) {
        // A restore needs at least a province and a city index; a province index outside the list
        // drops the whole restore.
        if (value == null || value.length < 2 || value[0] < 0 || value[0] >= addressBeans.size()) {
            return;
        }
        showCities(value[0]);
        lvProvince.setSelection(value[0]);
        // A city index outside the province's list keeps the province restored but leaves the city
        // and district columns unselected.
        if (value[1] >= 0 && value[1] < addressBeans.get(value[0]).getCity().size()) {
            city = value[1];
            lvCity.setSelection(value[1]);
            // A district is restored only when the city has named districts, which matches the tap
            // path, where any other city finishes with two indexes.
            if (showDists(value[1]) && value.length > 2) {
                lvDist.setItemChecked(value[2], true);
                lvDist.setSelection(value[2]);
            }
        }
    }

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }
}
