/*
 * Binds the eighteen view fields of the main map screen to views in its layout, and clears them
 * again. bind looks up each id in source through the finder, which reports the quoted field name
 * if a required view is missing. It then casts the view to the type of the field it is assigned
 * to. unbind nulls the same fields in the same order, so a field added to one method must also be
 * added to the other.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.velvarel.gangbo.R;

/**
 * T may be MainActivity or a subclass; the bound fields there have no access modifier, so this
 * binder in the same package can assign them directly.
 */
public class MainActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is cast and stored before the next
        // lookup overwrites it.
        View view;
        // The quoted text only labels the field in the finder's error message; the id alone
        // selects the view.
        view = finder.findRequiredView(source, R.id.MyMapView, "field 'mapView'");
        // castView takes its target type from the field being assigned, here MapView, so a layout
        // view of another type fails at this step.
        target.mapView = finder.castView(view, R.id.MyMapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.ibtn_list, "field 'ibtn_list'");
        target.ibtn_list = finder.castView(view, R.id.ibtn_list, "field 'ibtn_list'");
        view = finder.findRequiredView(source, R.id.ib_loc, "field 'ib_loc'");
        target.ib_loc = finder.castView(view, R.id.ib_loc, "field 'ib_loc'");
        view = finder.findRequiredView(source, R.id.ib_message, "field 'ib_message'");
        target.ib_message = finder.castView(view, R.id.ib_message, "field 'ib_message'");
        view = finder.findRequiredView(source, R.id.btn_charge, "field 'btn_charge'");
        target.btn_charge = finder.castView(view, R.id.btn_charge, "field 'btn_charge'");
        view = finder.findRequiredView(source, R.id.ib_filter, "field 'ib_filter'");
        target.ib_filter = finder.castView(view, R.id.ib_filter, "field 'ib_filter'");
        view = finder.findRequiredView(source, R.id.ib_info, "field 'ib_info'");
        target.ib_info = finder.castView(view, R.id.ib_info, "field 'ib_info'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
        target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
        view = finder.findRequiredView(source, R.id.ibtn_menu, "field 'ibtn_menu'");
        target.ibtn_menu = finder.castView(view, R.id.ibtn_menu, "field 'ibtn_menu'");
        view = finder.findRequiredView(source, R.id.rl_charging, "field 'rl_charging'");
        target.rl_charging = finder.castView(view, R.id.rl_charging, "field 'rl_charging'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.ll_mask, "field 'll_mask'");
        target.ll_mask = finder.castView(view, R.id.ll_mask, "field 'll_mask'");
        view = finder.findRequiredView(source, R.id.ibtn_refresh, "field 'ibtn_refresh'");
        target.ibtn_refresh = finder.castView(view, R.id.ibtn_refresh, "field 'ibtn_refresh'");
        view = finder.findRequiredView(source, R.id.ibtn_voice, "field 'ibtn_voice'");
        target.ibtn_voice = finder.castView(view, R.id.ibtn_voice, "field 'ibtn_voice'");
        view = finder.findRequiredView(source, R.id.tv_isUnRead, "field 'tv_isUnRead'");
        target.tv_isUnRead = finder.castView(view, R.id.tv_isUnRead, "field 'tv_isUnRead'");
        view = finder.findRequiredView(source, R.id.ibtn_mall, "field 'ibtn_mall'");
        target.ibtn_mall = finder.castView(view, R.id.ibtn_mall, "field 'ibtn_mall'");
        view = finder.findRequiredView(source, R.id.ibtn_route, "field 'ibtn_route'");
        target.ibtn_route = finder.castView(view, R.id.ibtn_route, "field 'ibtn_route'");
    }

    /**
     * Only drops the activity's references to the views; the views and the layout itself are left
     * untouched.
     */
    @Override
    public void unbind(T target) {
        // Setting these to null after unbind means any later access to a field on the target
        // throws instead of reaching a detached view.
        target.mapView = null;
        target.ibtn_list = null;
        target.ib_loc = null;
        target.ib_message = null;
        target.btn_charge = null;
        target.ib_filter = null;
        target.ib_info = null;
        target.title = null;
        target.btn_search = null;
        target.ibtn_menu = null;
        target.rl_charging = null;
        target.container = null;
        target.ll_mask = null;
        target.ibtn_refresh = null;
        target.ibtn_voice = null;
        target.tv_isUnRead = null;
        target.ibtn_mall = null;
        target.ibtn_route = null;
    }
}
