/*
 * Fragment that fetches one pile group's details by id and fills its text views and photo list
 * with the reply. onCreate reads the id from the arguments set by newInstance and starts the POST
 * request at once, while onCreateView binds the views. The success callback writes to those views,
 * so it depends on them being bound by the time the reply arrives. The hosting activity must
 * implement OnFragmentInteractionListener, or onAttach throws. Tapping a photo opens PhotoActivity
 * with that photo.
 */
package com.velvarel.gangbo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.model.StakeGroupDetailModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.activity.PhotoActivity;
import com.velvarel.gangbo.ui.adapter.PicAdatper;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ViewUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows the details of one pile group, whose id is passed as pileGroupId; param2 is stored but
 * never read.
 */
public class StakeDetailsFragment extends Fragment {
    /**
     * The id is stored under the key "param1"; newInstance and onCreate both go through this
     * constant, so writer and reader stay in step.
     */
    private static final String ARG_PILE_GROUP_ID = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView tv_freePark, tv_person, tv_common, tv_open_time, tv_price_detail, tv_price_detail1;
    private ListView lv_pic;
    private String pileGroupId;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public StakeDetailsFragment() {
    }

    /**
     * Both values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read them again.
     */
    public static StakeDetailsFragment newInstance(String pileGroupId, String param2) {
        StakeDetailsFragment fragment = new StakeDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PILE_GROUP_ID, pileGroupId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pileGroupId = getArguments().getString(ARG_PILE_GROUP_ID);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without an id no request is made, and the views keep their layout defaults.
        if (pileGroupId != null) {
            loadData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stake_details, container, false);
        tv_freePark = view.findViewById(R.id.tv_freePark);
        tv_person = view.findViewById(R.id.tv_person);
        tv_common = view.findViewById(R.id.tv_common);
        tv_open_time = view.findViewById(R.id.tv_open_time);
        tv_price_detail = view.findViewById(R.id.tv_price_detail);
        tv_price_detail1 = view.findViewById(R.id.tv_price_detail1);
        lv_pic = view.findViewById(R.id.lv_pic);
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Fails fast with a RuntimeException when the host does not implement the callback
        // interface.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed does nothing once the fragment is detached.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void loadData() {
        // The request is tagged with the activity, so requests can be cancelled by that tag.
        OkHttpUtils.post(Constants.stakeGroupDetail).tag(getActivity())
                .params("pileGroupId", pileGroupId)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        final StakeGroupDetailModel model = JsonUtil.jsonToEntity(s, StakeGroupDetailModel.class);
                        // Only status 200 updates the screen; any other status leaves the views as
                        // they are.
                        if (model.getStatus() == 200) {
                            // Each of these three fields hides its view when null or empty;
                            // otherwise the server's text is shown as sent.
                            if (TextUtils.isEmpty(model.getData().getIsFreeParking())) {
                                tv_freePark.setVisibility(View.GONE);
                            } else {
                                tv_freePark.setText(model.getData().getIsFreeParking());
                            }
                            tv_price_detail1.setText(model.getData().getParkingRemark());

                            if (TextUtils.isEmpty(model.getData().getIsSpecialParking())) {
                                tv_common.setVisibility(View.GONE);
                            } else {
                                tv_common.setText(model.getData().getIsSpecialParking());
                            }
                            if (TextUtils.isEmpty(model.getData().getEpgType())) {
                                tv_person.setVisibility(View.GONE);
                            } else {
                                tv_person.setText(model.getData().getEpgType());
                            }
                            // Hours show as start-end: for example, 8:00 and 22:00 give
                            // "8:00-22:00".
                            tv_open_time.setText(model.getData().getBizStartTime() + "-" + model.getData().getBizEndTime());
                            StringBuilder stringBuilder = new StringBuilder();
                            // Builds one line per price. Each line pairs the entry at the same
                            // index in getTimes with that price, separated by three tabs and
                            // followed by the 元/度 unit. Time "0-8" with price 0.8 gives "0-8",
                            // three tabs, then "0.8元/度".
                            for (int i = 0; i < model.getData().getPrices().size(); i++) {
                                stringBuilder.append(model.getData().getTimes().get(i)
                                        + "\t\t\t"
                                        + String.valueOf(model.getData().getPrices().get(i)) + "元/度" + "\n");
                            }
                            tv_price_detail.setText(stringBuilder);
                            // The reply can arrive after the fragment has left its activity, so
                            // the photo list is set up only while getActivity is non-null.
                            if (getActivity() != null) {
                                lv_pic.setAdapter(new PicAdatper(getActivity(), model.getData().getPhotos(), R.layout.item_pic));
                                ViewUtils.setListViewHeightBasedOnChildren(lv_pic);
                                lv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The tapped position indexes the same photo list the
                                        // adapter shows, and that element is passed as the "data"
                                        // extra.
                                        startActivity(new Intent(getContext(), PhotoActivity.class).putExtra("data", model.getData().getPhotos().get(position)));
                                    }
                                });
                            }
                        }
                    }
                });
    }

}
