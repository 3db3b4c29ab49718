/*
 * Collects a fault report from the et_epNo text, one or more of six fault-type check boxes, a
 * trimmed remark of at least ten characters and up to four photos, then posts it to the server.
 * Photos come back from the camera or album through onActivityResult. Each loaded picture is
 * written to a file on a background thread, and mHandler matches that thread's result back to the
 * picture on the main thread. Submitting first uploads the saved files one after another through
 * the upyun upload engine and collects their remote keys in photoList; only then is the form
 * posted. bitmapList, bitmapPathList and faultType are shared by all the listeners, which
 * recompute the submit button's enabled state from them after each change.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.GridAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ChoosePictureDialog;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.velvarel.gangbo.utils.ViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FaultReportActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar     titleBar;
    @Bind(R.id.gv_pic)
    GridView     gv_pic;
    @Bind(R.id.btn_submit)
    Button       btn_submit;
    @Bind(R.id.et_epNo)
    EditText     et_epNo;
    @Bind(R.id.cb_fault1)
    CheckBox     cb_fault1;
    @Bind(R.id.cb_fault2)
    CheckBox     cb_fault2;
    @Bind(R.id.cb_fault3)
    CheckBox     cb_fault3;
    @Bind(R.id.cb_fault4)
    CheckBox     cb_fault4;
    @Bind(R.id.cb_fault5)
    CheckBox     cb_fault5;
    @Bind(R.id.cb_fault6)
    CheckBox     cb_fault6;
    @Bind(R.id.et_remark)
    EditText     et_remark;

    /**
     * bitmapList always ends with a null entry that the grid shows as the add-photo cell, so it
     * holds one more item than bitmapPathList, whose entry for a photo is null until its
     * background save has filled it in.
     */
    List<Bitmap> bitmapList     = new ArrayList<>();
    List<String> bitmapPathList = new ArrayList<>();
    /**
     * Created on the first tap of the add cell and reused for later taps.
     */
    ChoosePictureDialog cpdialog;
    GridAdapter         gridAdapter;
    /**
     * These hold the latest camera and album pictures. The save threads use their own final copies
     * instead, so a later result overwriting these fields cannot change which picture a thread
     * saves.
     */
    Bitmap              bitmapPhoto;
    Bitmap              bitmapAblum;
    /**
     * Remote keys, "/personal/" plus the file name, of the files uploaded so far in the current
     * submission, in upload order; submit sends them as photo1 to photo4.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Codes "1" to "6" of the checked boxes, in the order they were checked. For example, checking
     * box 3 and then box 1 gives ["3", "1"].
     */
    List<String> faultType = new ArrayList<>();

    @Override
    protected int getContentView() {
        // Sets the status bar style as a side effect of supplying the layout id.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_fault_report;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("故障报备");
        // Seeds the trailing null that the adapter shows as the add-photo cell. Each picture added
        // later replaces it and appends a new one.
        bitmapList.add(null);
        gridAdapter = new GridAdapter(this, bitmapList, R.layout.item_gv_photo, new GridAdapter.OnDelListener() {
            @Override
            public void onDel(int position) {
                // Removes the same index from both lists. This works because pictures and their
                // paths share indexes and only the trailing add cell has no path. The grid's
                // height is then recomputed for the new count.
                bitmapList.remove(position);
                bitmapPathList.remove(position);
                gridAdapter.notifyDataSetChanged();
                ViewUtils.setGridViewHeightBasedOnChildren(FaultReportActivity.this, gv_pic, 4);
            }
        });
        gv_pic.setAdapter(gridAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        titleBar.setLeftListener(new View.OnClickListener() {//监听标题栏返回按钮点击事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell, the add cell, reacts to taps. With 4 pictures bitmapList
                // holds 5 items, so size > 4 shows the limit toast; with 3 pictures it holds 4 and
                // the picture dialog opens.
                if (position == bitmapList.size() - 1) {
                    if (bitmapList.size() > 4) {
                        ToasUtil.show(FaultReportActivity.this, "最多只能选择4张图片");
                    } else {
                        if (cpdialog == null) {
                            cpdialog = new ChoosePictureDialog();
                        }
                        cpdialog.show(getFragmentManager(), null);
                    }
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission always uploads the images first, starting from index 0, and submit
                // runs only after the last upload succeeds; a photo still being saved turns
                // submit off until its path is in.
                if (bitmapPathList.contains(null)) {
                    btn_submit.setEnabled(false);
                    return;
                }
                uploadImg(0);
            }
        });
        cb_fault1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each check box adds or removes its own code, then applies the rule the other
                // listeners share: submit is enabled only with non-blank et_epNo, at least one
                // code and a trimmed remark of 10 or more characters.
                if (isChecked) {
                    faultType.add("1");
                } else {
                    // A String argument selects List.remove(Object), so the code "1" is removed by
                    // value, not the element at index 1.
                    faultType.remove("1");
                }

                // For example, a remark of "  broken  " trims to 6 characters and keeps submit
                // off.
                if (TextUtils.isEmpty(et_epNo.getText().toString().trim()) || faultType.size() == 0
                        ||et_remark.getText().toString().trim().length() < 10
                        ) {
                    btn_submit.setEnabled(false);

                } else {
                    btn_submit.setEnabled(true);
                }
            }
        });
        // Same add, remove and enable rule as cb_fault1, for code "2".
        cb_fault2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    faultType.add("2");
                } else {
                    faultType.remove("2");
                }
                if (TextUtils.isEmpty(et_epNo.getText().toString().trim()) || faultType.size() == 0
                        || et_remark.getText().toString().trim().length() < 10) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }
        });
        // Same rule as cb_fault1, for code "3".
        cb_fault3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    faultType.add("3");
                } else {
                    faultType.remove("3");
                }
                if (TextUtils.isEmpty(et_epNo.getText().toString().trim()) || faultType.size() == 0
                        || et_remark.getText().toString().trim().length() < 10
                        ) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }
        });
        // Same rule as cb_fault1, for code "4".
        cb_fault4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    faultType.add("4");
                } else {
                    faultType.remove("4");
                }
                if (TextUtils.isEmpty(et_epNo.getText().toString().trim()) || faultType.size() == 0
                        ||et_remark.getText().toString().trim().length() < 10
                        ) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }
        });
        // Same rule as cb_fault1, for code "5".
        cb_fault5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    faultType.add("5");
                } else {
                    faultType.remove("5");
                }
                if (TextUtils.isEmpty(et_epNo.getText().toString().trim()) || faultType.size() == 0
                        || et_remark.getText().toString().trim().length() < 10) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }
        });
        // Same rule as cb_fault1, for code "6".
        cb_fault6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    faultType.add("6");
                } else {
                    faultType.remove("6");
                }
                if (TextUtils.isEmpty(et_epNo.getText().toString().trim()) || faultType.size() == 0
                        ||et_remark.getText().toString().trim().length() < 10
                        ) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }
        });
        et_epNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks on every edit of et_epNo, reading the new text from s instead of from
                // the field.
                if (TextUtils.isEmpty(s.toString().trim()) || faultType.size() == 0
                    ||et_remark.getText().toString().trim().length() < 10
                        ) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads et_remark itself rather than s; during onTextChanged both hold the new
                // text.
                if (TextUtils.isEmpty(et_epNo.getText().toString().trim()) || faultType.size() == 0
                        ||et_remark.getText().toString().trim().length() < 10
                        ) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the bitmaps and lists when the screen closes; the handler skips
        // a save that finishes afterwards, and an upload callback would find these lists null.
        bitmapAblum = null;
        bitmapPhoto = null;
        bitmapList = null;
        bitmapPathList = null;
    }

    private void submit() {
        // faultType.toString() gives the bracketed list, so ["3", "1"] becomes "[3, 1]", and the
        // substring drops the brackets to send "3, 1".
        String fulttype = faultType.toString();
        // The request is tagged with this activity, and epNO and remark are sent untrimmed.
        PostRequest postRequest = OkHttpUtils.post(Constants.faultReport)
                .tag(this)
                .params("faultType", fulttype.substring(1, fulttype.length() - 1))
                .params("epNO", et_epNo.getText().toString())
                .params("remark", et_remark.getText().toString());
        // Sends photo1 up to photoN for N from 1 to 4 uploaded keys; with no photos, no photo
        // parameter is added.
        if (photoList.size() == 1) {
            postRequest.params("photo1", photoList.get(0));
        }
        if (photoList.size() == 2) {
            postRequest.params("photo1", photoList.get(0));
            postRequest.params("photo2", photoList.get(1));
        }
        if (photoList.size() == 3) {
            postRequest.params("photo1", photoList.get(0));
            postRequest.params("photo2", photoList.get(1));
            postRequest.params("photo3", photoList.get(2));
        }
        if (photoList.size() == 4) {
            postRequest.params("photo1", photoList.get(0));
            postRequest.params("photo2", photoList.get(1));
            postRequest.params("photo3", photoList.get(2));
            postRequest.params("photo4", photoList.get(3));
        }
        postRequest.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                // Only a status of 200 closes the screen; any other status leaves the form filled
                // in so the user can try again.
                if (model.getStatus() == 200) {
                    finish();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // Dismisses the dialog that uploadImg showed, whether the post succeeded or
                // failed.
                dialog.dismiss();
            }
        });
    }

    /**
     * Uploads the saved files one at a time; each success calls uploadImg with the next index, and
     * submit runs once index passes the last path. For two photos, index 0 uploads the first, 1
     * the second, and 2 equals the size and submits with photo1 and photo2. With no photos,
     * uploadImg(0) submits straight away.
     */
    private void uploadImg(final int index) {
        // Shown again on every step of the chain; submit's onAfter or an upload failure dismisses
        // it.
        dialog.show();
        if (index == 0) {
            // a new submission starts with no uploaded paths
            photoList.clear();
        }
        if (index >= bitmapPathList.size()) {//先把所有图片上次优盘
            submit();
        } else {
            // The path is non-null here because the submit click returns early while any save is
            // still pending.
            final File file = new File(bitmapPathList.get(index));

            Map<String, Object> params = new HashMap<>();
            params.put("bucket", "YOUR_BUCKET");//指定空间名称
            // The remote key is the local file name under /personal/, and the same string is later
            // sent to the server.
            params.put("save-key", "/personal/" + file.getName());//指定上传文件路径

            UploadEngine.getInstance().formUpload(file, params, "YOUR_OPERATOR", UpYunUtils.md5("YOUR_PASSWORD"), new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    // A failure stops the chain. Keys already added stay in photoList until the
                    // next submission, which starts at index 0 and clears them.
                    if (isSuccess) {
                        photoList.add("/personal/" + file.getName());
                        uploadImg(index + 1);
                    } else {
                        dialog.dismiss();
                        ToasUtil.show(FaultReportActivity.this, "图片上传失败");
                    }
                }
            }, new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {

                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and data is read only in the album case.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_PHOTO://照相返回
                    // The camera picture is read from ChoosePictureDialog.photoUrl; a null bitmap
                    // adds nothing and shows no message.
                    bitmapPhoto = BitmapUtils.getBitmapFromFile(ChoosePictureDialog.photoUrl);
                    if (bitmapPhoto != null) {
                        // Submit stays off until mHandler has the saved path.
                        btn_submit.setEnabled(false);
                        final Bitmap photo = bitmapPhoto;
                        // The thread only saves the file and posts the bitmap with its path; the
                        // lists are updated below on the main thread. Because mHandler delivers on
                        // this thread, its message cannot be handled before this method returns.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                mHandler.obtainMessage(1, new Object[]{photo, BitmapUtils.saveFile(photo, FaultReportActivity.this)}).sendToTarget();
                            }
                        }.start();
                        // Replaces the trailing add cell with the picture, then restores the add
                        // cell and adds a null path at the same index. For example, [A, null] with
                        // paths [pA] becomes [A, B, null] with paths [pA, null].
                        bitmapList.remove(bitmapList.size() - 1);
                        bitmapList.add(bitmapPhoto);
                        bitmapList.add(null);
                        bitmapPathList.add(null);
                        gridAdapter.notifyDataSetChanged();
                        ViewUtils.setGridViewHeightBasedOnChildren(this, gv_pic, 4);
                    }
                    break;
                case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_ALBUM://相册返回
                    // Looks up the chosen image's file path in the MediaStore DATA column;
                    // picturePath stays null when the cursor is null, has no row or lacks the
                    // column.
                    Uri albumUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(albumUri, filePathColumn, null, null, null);//从系统表中查询指定Uri对应的照片
                    String picturePath = null;  //获取照片路径
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    bitmapAblum = BitmapUtils.getBitmapFromFile(picturePath);
                    // A bitmap that cannot be loaded shows a toast and leaves both lists
                    // unchanged.
                    if (bitmapAblum == null) {
                        ToasUtil.show(this, "读取图片失败！");
                    } else {
                        // Same save-then-update sequence as the camera case, using the local copy
                        // album.
                        btn_submit.setEnabled(false);
                        final Bitmap album = bitmapAblum;
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                mHandler.obtainMessage(1, new Object[]{album, BitmapUtils.saveFile(album, FaultReportActivity.this)}).sendToTarget();
                            }
                        }.start();

                        bitmapList.remove(bitmapList.size() - 1);
                        bitmapList.add(bitmapAblum);
                        bitmapList.add(null);
                        bitmapPathList.add(null);
                        gridAdapter.notifyDataSetChanged();
                        ViewUtils.setGridViewHeightBasedOnChildren(this, gv_pic, 4);
                    }
                    break;
            }
    }

    /**
     * Runs on the main thread after a save thread finishes, keeps its path and applies the usual
     * submit check, so no list or view is touched from the background thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // bitmapList is null when the screen closed while the picture was being saved.
            if (msg.what == 1 && bitmapList != null) {
                // Fills the saved path in beside its picture, unless that was deleted meanwhile;
                // submit waits until no picture is still being saved.
                Object[] saved = (Object[]) msg.obj;
                // Finds the saved picture's current index, which also indexes its path because
                // both lists stay aligned.
                int position = bitmapList.indexOf(saved[0]);
                if (position >= 0) {
                    bitmapPathList.set(position, (String) saved[1]);
                }
                // Unlike the other listeners, this check also keeps submit off while another
                // picture is still being saved.
                if (bitmapPathList.contains(null) || TextUtils.isEmpty(et_epNo.getText().toString().trim()) ||
                        faultType.size() == 0
                        ||et_remark.getText().toString().trim().length() < 10
                        ) {
                    btn_submit.setEnabled(false);

                } else {
                    btn_submit.setEnabled(true);
                }
            }
        }
    };

}
