/*
 * Runs a feedback form: the user ticks one or more fault types, writes a remark and attaches one
 * to four pictures from the camera or album, then sends it. Each picked picture enters bitmapList
 * at once, while a background thread saves it to a file and posts the path to mHandler, which
 * fills bitmapPathList at the matching index. The six check boxes, the remark watcher, picture
 * deletion and the handler all re-test one rule for enabling submit: at least one picture, at
 * least one type, and a trimmed remark of ten or more characters. Pressing submit uploads the
 * saved files one at a time through UploadEngine and collects their save keys in photoList. Only
 * after that does it post the form with OkHttpUtils, closing the screen when the reply's status is
 * 200.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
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

public class SuggestActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.gv_pic)
    GridView gv_pic;

    @Bind(R.id.btn_submit)
    Button btn_submit;

    @Bind(R.id.cb_fault1)
    CheckBox cb_fault1;

    @Bind(R.id.cb_fault2)
    CheckBox cb_fault2;

    @Bind(R.id.cb_fault3)
    CheckBox cb_fault3;

    @Bind(R.id.cb_fault4)
    CheckBox cb_fault4;

    @Bind(R.id.cb_fault5)
    CheckBox cb_fault5;

    @Bind(R.id.cb_fault6)
    CheckBox cb_fault6;

    @Bind(R.id.et_remark)
    EditText et_remark;

    /**
     * Built over bitmapList; every change to that list below is followed by notifyDataSetChanged.
     */
    GridAdapter gridAdapter;
    private Bitmap bitmapPhoto;
    private Bitmap bitmapAblum;
    /**
     * Picked pictures in grid order, followed by one trailing null that takes the grid's last
     * cell; tapping that cell opens the picture dialog.
     */
    List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Local file paths saved from the bitmaps in bitmapList, in the same order but with no
     * trailing null. A picture's path is null until its background save has filled it in.
     */
    List<String> bitmapPathList = new ArrayList<>();
    /**
     * Created on first use and reused for later picks.
     */
    private ChoosePictureDialog cpdialog;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("意见反馈");
        // Starts with only the trailing null, so size 1 means no pictures yet; every size check
        // below is one more than the picture count.
        bitmapList.add(null);
        gridAdapter = new GridAdapter(this, bitmapList, R.layout.item_gv_photo, new GridAdapter.OnDelListener() {
            @Override
            public void onDel(int position) {
                // Removes the same index from both lists so each path stays beside its bitmap. For
                // example, pictures [A,B,null] with paths [pA,pB] become [B,null] and [pB] after
                // deleting position 0. The submit rule is re-checked because losing the last
                // picture must disable it.
                bitmapList.remove(position);
                bitmapPathList.remove(position);
                gridAdapter.notifyDataSetChanged();
                ViewUtils.setGridViewHeightBasedOnChildren(SuggestActivity.this, gv_pic, 4);
                if (bitmapList.size() > 1 && adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            }
        });
        gv_pic.setAdapter(gridAdapter);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell, the trailing null, reacts to taps. With four pictures the
                // list has size 5, so the limit message shows; with three it has size 4 and the
                // dialog opens.
                if (position == bitmapList.size() - 1) {
                    if (bitmapList.size() > 4) {
                        ToasUtil.show(SuggestActivity.this, "最多只能选择4张图片");
                    } else {
                        if (cpdialog == null) {
                            cpdialog = new ChoosePictureDialog();
                        }

                        cpdialog.show(getFragmentManager(), null);

                    }
                }
            }
        });
        // Each box adds its own type code while checked and removes it when cleared;
        // remove(String) takes out the matching value, not an index. Codes stay in the order the
        // boxes were ticked, which is the order submit sends them.
        cb_fault1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    adviceType.add("1");
                }else{
                    adviceType.remove("1");
                }
                // Runs after the type list changes, so unticking the only ticked box disables
                // submit.
                if (bitmapList.size() > 1 && adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }

            }
        });
        cb_fault2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    adviceType.add("2");
                }else{
                    adviceType.remove("2");
                }
                if (bitmapList.size() > 1 &&  adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            }
        });
        cb_fault3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    adviceType.add("3");
                }else{
                    adviceType.remove("3");
                }
                if (bitmapList.size() > 1 &&  adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            }
        });
        cb_fault4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    adviceType.add("4");
                }else{
                    adviceType.remove("4");
                }
                if (bitmapList.size() > 1 &&  adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }

            }
        });
        cb_fault5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    adviceType.add("5");
                }else{
                    adviceType.remove("5");
                }
                if (bitmapList.size() > 1 &&  adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }

            }
        });
        cb_fault6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    adviceType.add("6");
                }else{
                    adviceType.remove("6");
                }
                if (bitmapList.size() > 1 &&  adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            }
        });
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s. Whitespace doesn't count: "  too
                // slow " trims to 8 characters and keeps submit off.
                if (bitmapList.size() > 1 &&  adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload starts at the first path. submit() runs only after every picture has
                // uploaded; a picture still being saved turns submit off until its path is in.
                if (bitmapPathList.contains(null)) {
                    btn_submit.setEnabled(false);
                    return;
                }
                uploadImg(0);
            }
        });

    }
    /**
     * Posts the form once every upload is done. The toString of adviceType gives a bracketed list
     * and the brackets are cut off, so ticking 3 then 1 gives "[3, 1]" and sends "3, 1". Photo
     * keys go as photo1 up to photoN, chosen by the exact count from one to four.
     */
    private void submit() {
        String type=adviceType.toString();
        PostRequest postRequest=OkHttpUtils.post(Constants.suggest)
                .tag(this)
                .params("adviceType",type.substring(1,type.length()-1))
                .params("remark", et_remark.getText().toString());
        if(photoList.size()==1){
            postRequest
                    .params("photo1",photoList.get(0));
        }
        if(photoList.size()==2){
            postRequest
                    .params("photo1",photoList.get(0))
                    .params("photo2",photoList.get(1));
        }
        if(photoList.size()==3){
            postRequest
                    .params("photo1",photoList.get(0))
                    .params("photo2",photoList.get(1))
                    .params("photo3",photoList.get(2));
        }
        if(photoList.size()==4){
            postRequest
                    .params("photo1",photoList.get(0))
                    .params("photo2",photoList.get(1))
                    .params("photo3",photoList.get(2))
                    .params("photo4",photoList.get(3));
        }
        // The one request object has gathered every param above; execute sends it and the
        // callbacks decide the outcome.
        postRequest
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        // Only status 200 closes the screen; any other status leaves the form as
                        // it is.
                        BaseModel model=JsonUtil.jsonToEntity(s,BaseModel.class);
                        if(model.getStatus()==200){
                            finish();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        dialog.dismiss();
                    }
                });
    }
    /**
     * Holds the remote save keys of uploaded pictures, in upload order. Each press of submit
     * starts it empty.
     */
    private List<String> photoList=new ArrayList<>();
    // Uploads the picked images one after another, then submits the form
    private void uploadImg(final int index) {
        dialog.show();
        if (index == 0) {
            photoList.clear();
        }
        // The chain ends when index passes the last path. With two paths, uploads run for 0 and 1,
        // and uploadImg(2) calls submit; with no paths it submits at once.
        if (index >= bitmapPathList.size()) {
           submit();
        } else {
            // Each path must already be filled in, since the click handler refuses to start while
            // any path is still null.
            final File file = new File(bitmapPathList.get(index));
            Map<String, Object> params=new HashMap<>();
            params.put("bucket","your-bucket");
            // The remote key is built from the local file name alone, and the same string goes
            // into photoList on success.
            params.put("save-key","/personal/"+file.getName());
            UploadEngine.getInstance().formUpload(file,params, "your-operator", UpYunUtils.md5("your-password"), new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    // The next upload starts only from this callback, so files go up strictly one
                    // after another and photoList keeps their order. A failure stops the chain,
                    // hides the dialog and leaves photoList partly filled until the next press
                    // clears it at index 0.
                    if(isSuccess){
                        photoList.add("/personal/"+file.getName());
                        uploadImg(index + 1);
                    } else {
                        dialog.dismiss();
                        ToasUtil.show(SuggestActivity.this,"图片上传失败");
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
        // Request code 1 is the camera, reading the path from ChoosePictureDialog.photoUrl.
        // Request code 2 is an album pick, given as a content Uri.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_PHOTO:
                    bitmapPhoto = BitmapUtils.getBitmapFromFile(ChoosePictureDialog.photoUrl);
                    if (bitmapPhoto != null) {
                        // Submit stays disabled until the background save has filled in this
                        // picture's path. The handler's message 1 turns it back on.
                        btn_submit.setEnabled(false);
                        // The thread works on final locals of the bitmap and the handler, so later
                        // picks or onDestroy clearing the fields do not change what it saves or
                        // where it posts.
                        final Bitmap photo = bitmapPhoto;
                        final Handler handler = mHandler;
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                // Message 1 carries the bitmap and its saved path as an Object[]
                                // pair; the handler uses the bitmap to find where the path
                                // belongs.
                                handler.obtainMessage(1, new Object[]{photo, BitmapUtils.saveFile(photo, SuggestActivity.this)}).sendToTarget();
                            }
                        }.start();

                        // Swaps the trailing null for the new picture and adds it back, with a
                        // null path at the same index waiting for the save: [A,null] with [pA]
                        // becomes [A,B,null] with [pA,null], so B sits at index 1 in both. This
                        // runs on the main thread before the handler can take the save's message,
                        // so the picture is already in the list when its path arrives.
                        bitmapList.remove(bitmapList.size()-1);
                        bitmapList.add(bitmapPhoto);
                        bitmapList.add(null);
                        bitmapPathList.add(null);
                        gridAdapter.notifyDataSetChanged();
                        ViewUtils.setGridViewHeightBasedOnChildren(this, gv_pic, 4);
                    }
                    break;
                case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_ALBUM:
                    // Resolves the album's content Uri to a file path through the media store's
                    // DATA column. picturePath stays null when the query gives no cursor, no row
                    // or no such column.
                    Uri albumUri = data.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getContentResolver().query(albumUri, filePathColumn, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    bitmapAblum = BitmapUtils.getBitmapFromFile(picturePath);
                    if (bitmapAblum != null) {
                        btn_submit.setEnabled(false);
                        final Bitmap album = bitmapAblum;
                        final Handler handler = mHandler;
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                handler.obtainMessage(1, new Object[]{album, BitmapUtils.saveFile(album, SuggestActivity.this)}).sendToTarget();
                            }
                        }.start();

                        bitmapList.remove(bitmapList.size()-1);
                        bitmapList.add(bitmapAblum);
                        bitmapList.add(null);
                        bitmapPathList.add(null);
                        gridAdapter.notifyDataSetChanged();
                        ViewUtils.setGridViewHeightBasedOnChildren(this, gv_pic, 4);
                    } else {
                        // Shown when no bitmap could be read from the chosen item.
                        ToasUtil.show(this, "读取图片失败！");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created without a Looper argument while the activity is constructed, so handleMessage runs
     * on the main thread, the same thread that changes the lists.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The screen was closed while the picture was being saved.
                    if (bitmapList == null) {
                        break;
                    }
                    // Fills the saved path in beside its picture, unless that was deleted
                    // meanwhile, then re-checks the form once no picture is still being saved.
                    Object[] saved = (Object[]) msg.obj;
                    // Finds the picture the save began with. If it was deleted meanwhile, indexOf
                    // gives -1 and the path is dropped.
                    int position = bitmapList.indexOf(saved[0]);
                    if (position >= 0) {
                        bitmapPathList.set(position, (String) saved[1]);
                    }
                    // Unlike the other checks, this one also waits until every path is in, and it
                    // only ever enables submit, never disables it.
                    if (!bitmapPathList.contains(null) && bitmapList.size() > 1 && adviceType.size()!=0 && et_remark.getText().toString().trim().length()>=10) {
                        btn_submit.setEnabled(true);
                    }
                    break;
            }
        }
    };
    /**
     * Type codes "1" to "6" of the ticked boxes, in ticking order. Each box adds its code on check
     * and removes it on uncheck, so a code appears at most once.
     */
    List<String> adviceType=new ArrayList<>();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the last picked bitmaps; pending saves keep their own references.
        bitmapPhoto=null;
        bitmapAblum=null;
        // Lists and the handler are set to null after teardown. A background save that finishes
        // later posts to the handler it started with, which finds the lists gone.
        bitmapList=null;
        bitmapPathList = null;
        mHandler=null;
    }
}
