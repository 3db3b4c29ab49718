/*
 * Binds the four views of the scan-result screen into the activity's fields by resource id, and
 * clears them again on unbind. bind looks up each id in the given source, failing with the quoted
 * field name if the view is absent, then casts it to the field's type. unbind nulls the same four
 * fields, so the activity keeps no view references afterward.
 */
package com.google.zxing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class ScannerErrorActivity$$ViewBinder<T extends ScannerErrorActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");

        view = finder.findRequiredView(source, R.id.btn_rescanner, "field 'btn_rescanner'");
        target.btn_rescanner = finder.castView(view, R.id.btn_rescanner, "field 'btn_rescanner'");

        view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
        target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");

        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
        target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.btn_rescanner = null;
        target.tv_message = null;
        target.tv_hint = null;
    }
}
