/*
 * Fragment showing a list of guns, fetched by a POST to the refreshGun endpoint with the pile
 * group id. The id comes from the arguments bundle built by newInstance and is read in onCreate.
 * Both onResume and the swipe gesture call loadData, which replaces the shared guns list in place
 * and notifies the adapter; onAfter then stops the spinner whatever the outcome. The host activity
 * must implement OnFragmentInteractionListener, or attaching throws.
 */
package com.velvarel.gangbo.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okhttputils.OkHttpUtils;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.model.StakeGroupModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.GunDetailsAdapter;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ToasUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lists the guns of the pile group whose id is pileGroupId; reloads each time it resumes and on
 * pull to refresh. param2 is stored but never read.
 */
public class GunDetailsFragment extends Fragment {
    /**
     * Bundle keys. newInstance writes them and onCreate reads them, so both must use these same
     * constants.
     */
    private static final String ARG_PILE_GROUP_ID = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String pileGroupId;
    private String mParam2;
    /**
     * Handed to the adapter, so loadData mutates this list instead of reassigning it.
     */
    private final List<StakeGroupModel.Data> guns = new ArrayList<>();
    private GunDetailsAdapter adapter;
    private SwipeRefreshLayout mSwipRefresh;

    private OnFragmentInteractionListener mListener;

    public GunDetailsFragment() {
    }

    /**
     * Keeping the values in the arguments bundle rather than in fields lets them survive the
     * system recreating the fragment.
     */
    public static GunDetailsFragment newInstance(String pileGroupId, String param2) {
        GunDetailsFragment fragment = new GunDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PILE_GROUP_ID, pileGroupId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pileGroupId stays null and onResume skips loading.
        if (getArguments() != null) {
            pileGroupId = getArguments().getString(ARG_PILE_GROUP_ID);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gun_details, container, false);
        mSwipRefresh = view.findViewById(R.id.mSwipRefresh);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The adapter needs the activity: it shows a progress dialog and starts the next screen.
        adapter = new GunDetailsAdapter(getActivity(), R.layout.item_gun_details, guns);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no id there is nothing to request, so the list stays empty.
        if (pileGroupId != null) {
            loadData();
        }
    }

    private void loadData() {
        OkHttpUtils.post(Constants.refreshGun).tag(getActivity()).params("pileGroupId", pileGroupId)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        // The response can arrive after the fragment has left its activity.
                        // Returning here avoids a toast or list update without a context.
                        if (getActivity() == null) {
                            return;
                        }
                        StakeGroupModel model = JsonUtil.jsonToEntity(s, StakeGroupModel.class);
                        if (model.getStatus() == 200) {
                            // Clearing before addAll replaces the whole list, so a refresh does
                            // not duplicate rows.
                            guns.clear();
                            guns.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToasUtil.show(getActivity(), model.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs after both success and failure, so the spinner started by a
                        // pull always stops.
                        mSwipRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement the interface makes attaching fail, with a
        // RuntimeException naming that context.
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
        // Drops the reference so the fragment no longer holds the activity after detaching.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
