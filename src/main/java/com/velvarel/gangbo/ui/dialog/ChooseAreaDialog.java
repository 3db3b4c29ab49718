/*
 * Bottom dialog that walks the user down three levels of region. The province list is requested
 * when the views are built. A province tap clears the city and district lists and asks for that
 * province's cities, and a city tap clears the districts and asks for that city's districts. All
 * three requests go through load, which tells the answers apart by the URL it was given and
 * appends them to the lists the adapters show. The chosen province and city names are kept in
 * fields so that selected can report them with the district name and close the dialog.
 */
package com.velvarel.gangbo.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.velvarel.gangbo.model.Area1Model;
import com.velvarel.gangbo.model.Area2Model;
import com.velvarel.gangbo.model.Area3Model;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.AreaListView1Adapter;
import com.velvarel.gangbo.ui.adapter.AreaListView2Adapter;
import com.velvarel.gangbo.ui.adapter.AreaListView3Adapter;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ToasUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择地区：a province, then one of its cities, then one of its districts; choosing the district
 * (or a city without districts) reports the three names.
 */
public class ChooseAreaDialog extends BaseBottomDialogFragment {

    /**
     * Read only once, when initViews runs, so setTitle has to be called before the views are
     * built.
     */
    private String title;
    private OnSelectedListener onSelectedListener;
    /**
     * Owned by the dialog and handed to the adapters, so they are changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<Area1Model.Data> provinces = new ArrayList<>();
    private final List<Area2Model.Data> cities = new ArrayList<>();
    private final List<Area3Model.Data> areas = new ArrayList<>();
    private AreaListView1Adapter provinceAdapter;
    private AreaListView2Adapter cityAdapter;
    private AreaListView3Adapter areaAdapter;
    /**
     * Names picked so far. city is reset to null on each new province, so a later district never
     * pairs with the previous province's city.
     */
    private String province;
    private String city;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_choose_area, null);
        TextView tv_title = v.findViewById(R.id.tv_title);
        ImageButton ib_close = v.findViewById(R.id.ib_close);
        ListView lv_province = v.findViewById(R.id.lv_province);
        ListView lv_city = v.findViewById(R.id.lv_city);
        ListView lv_area = v.findViewById(R.id.lv_area);
        tv_title.setText(title);
        provinceAdapter = new AreaListView1Adapter(getActivity(), provinces, R.layout.item_area);
        cityAdapter = new AreaListView2Adapter(getActivity(), cities, R.layout.item_area);
        areaAdapter = new AreaListView3Adapter(getActivity(), areas, R.layout.item_area);
        lv_province.setAdapter(provinceAdapter);
        lv_city.setAdapter(cityAdapter);
        lv_area.setAdapter(areaAdapter);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped row as checked, so the adapter highlights one province.
                // For example, tapping row 2 of 5 leaves rows 0, 1, 3 and 4 unchecked.
                for (int i = 0; i < provinces.size(); i++) {
                    provinces.get(i).setChecked(i == position);
                }
                provinceAdapter.notifyDataSetChanged();
                province = provinces.get(position).getProvince();
                // The lower levels are cleared first so that no city or district from the previous
                // province stays on screen, or in the reported result, while the new cities load.
                city = null;
                cities.clear();
                areas.clear();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
                // The province id is sent as the POST parameter "provinceid", and load appends the
                // answer to cities.
                load(Constants.getCitiesByProvince, "provinceid", provinces.get(position).getProvinceid());
            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setChecked(i == position);
                }
                cityAdapter.notifyDataSetChanged();
                city = cities.get(position).getCity();
                // Only the districts are cleared here. The province name stays, and the city name
                // was just replaced above.
                areas.clear();
                areaAdapter.notifyDataSetChanged();
                load(Constants.getAreasByCity, "cityid", cities.get(position).getCityid());
            }
        });
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A district tap ends the choice at once, with the province and city names
                // collected so far.
                selected(areas.get(position).getArea());
            }
        });
        // No key is given, so the province request carries no parameter.
        load(Constants.getAllProvinces, null, null);
    }

    /**
     * Fills the list the endpoint answers for; a city with no districts is the final choice.
     */
    private void load(final String url, String key, String value) {
        // The request is tagged with the activity, which groups it under that tag in the HTTP
        // library.
        PostRequest request = OkHttpUtils.post(url).tag(getActivity());
        if (key != null) {
            request.params(key, value);
        }
        request.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The answer can arrive after the dialog has been closed. Returning here avoids
                // touching the adapters or getActivity() of a fragment that is no longer added.
                if (!isAdded()) {
                    return;
                }
                // The URL passed in decides how the body is parsed. Any URL other than the two
                // compared here is treated as the district endpoint.
                if (url.equals(Constants.getAllProvinces)) {
                    Area1Model model = JsonUtil.jsonToEntity(s, Area1Model.class);
                    // Status 200 means success. Any other status toasts the server's message and
                    // leaves the list unchanged.
                    if (model.getStatus() == 200) {
                        provinces.addAll(model.getData());
                        provinceAdapter.notifyDataSetChanged();
                        return;
                    }
                    ToasUtil.show(getActivity(), model.getMessage());
                } else if (url.equals(Constants.getCitiesByProvince)) {
                    Area2Model model = JsonUtil.jsonToEntity(s, Area2Model.class);
                    if (model.getStatus() == 200) {
                        cities.addAll(model.getData());
                        cityAdapter.notifyDataSetChanged();
                        return;
                    }
                    ToasUtil.show(getActivity(), model.getMessage());
                } else {
                    Area3Model model = JsonUtil.jsonToEntity(s, Area3Model.class);
                    if (model.getStatus() != 200) {
                        ToasUtil.show(getActivity(), model.getMessage());
                    } else if (model.getData() == null || model.getData().isEmpty()) {
                        selected("");
                    } else {
                        areas.addAll(model.getData());
                        areaAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Reports the names and then closes. With no listener set, the dialog just closes.
     */
    private void selected(String area) {
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(province, city, area);
        }
        dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Receives the province and city names plus the district name, which is empty when the city
     * has no districts.
     */
    public interface OnSelectedListener {
        void onSelected(String province, String city, String area);
    }
}
