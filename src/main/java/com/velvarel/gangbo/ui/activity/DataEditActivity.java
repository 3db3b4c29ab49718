/*
 * Edits the user's profile. The form is pre-filled from a PersonModel.Data extra, and the user can
 * pick a birthday, a gender and a new avatar from the camera or the album. onActivityResult
 * decodes the chosen picture, saves a copy and keeps that copy's path in heard_portrait_path.
 * Tapping 完成 calls upLoadImg: with no picture it goes straight to submit, otherwise it
 * form-uploads the file to UpYun and calls submit with the saved key once the upload succeeds.
 * submit posts only the non-blank fields. On status 200 it broadcasts "personal_centor_refresh"
 * and finishes. The inherited progress dialog is shown in upLoadImg and dismissed either on upload
 * failure or in submit's onAfter.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.PersonModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.CircleImageView;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ChooseGenderDialog;
import com.velvarel.gangbo.ui.dialog.ChoosePictureDialog;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DataEditActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @Bind(R.id.rl_gender)
    RelativeLayout rl_gender;
    @Bind(R.id.rl_heard_portrait)
    RelativeLayout rl_heard_portrait;
    @Bind(R.id.head_portrait)
    CircleImageView head_portrait;
    @Bind(R.id.tv_gender)
    TextView tv_gender;
    @Bind(R.id.et_nick_name)
    EditText et_nick_name;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.et_job)
    EditText et_job;


    ChoosePictureDialog choosePictureDialog;
    ChooseGenderDialog chooseGenderDialog;
    /**
     * Stays null until a picture has been decoded and saved. upLoadImg treats null as "no new
     * avatar" and skips the upload.
     */
    String heard_portrait_path;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_data_edit;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("资料编辑");
        titleBar.setRightText("完成", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadImg();
            }
        });
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the extra is missing, every field stays empty, and submit will then send only what
        // the user types or picks.
        PersonModel.Data data = (PersonModel.Data) getIntent().getSerializableExtra("data");
        if (data != null) {
            if (!TextUtils.isEmpty(data.getHeadImg())) {
                BitmapUtils.loadHeadPortraid(this, data.getHeadImg(), head_portrait);
            }
            et_nick_name.setText(data.getNickname());
            // Sex "1" shows 男 and "2" shows 女. Any other value leaves the gender text empty, so
            // submit omits sex unless the user picks one.
            if (data.getSex().equals("1")) {
                tv_gender.setText("男");
            } else if (data.getSex().equals("2")) {
                tv_gender.setText("女");
            }
            tv_mobile.setText(data.getMobile());
            tv_birthday.setText(data.getBirthday());
            et_job.setText(data.getJob());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        rl_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens at 1990-01-01 (month 0 is January), whatever birthday is
                // currently shown.
                DatePickerDialog datePickerDialog = new DatePickerDialog(DataEditActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, hence the +1. For example, picking 5
                        // March 1990 delivers month 2 and writes "1990-3-5", with no zero padding.
                        tv_birthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, 1990, 0, 1);
                datePickerDialog.show();
            }
        });

        rl_heard_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created once and reused on later taps.
                if (choosePictureDialog == null) {
                    choosePictureDialog = new ChoosePictureDialog();
                }
                choosePictureDialog.show(getFragmentManager(), null);
            }
        });

        rl_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gender listener is attached only when the dialog is first created. The
                // reused dialog keeps writing to the same tv_gender.
                if (chooseGenderDialog == null) {
                    chooseGenderDialog = new ChooseGenderDialog();
                    chooseGenderDialog.setChooseListener(new ChooseGenderDialog.ChooseListener() {
                        @Override
                        public void chooseMale() {
                            tv_gender.setText("男");
                        }

                        @Override
                        public void chooseFemale() {
                            tv_gender.setText("女");
                        }
                    });
                }
                chooseGenderDialog.show(getFragmentManager(), null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 1 is a camera photo, whose path is
        // kept by ChoosePictureDialog; code 2 is an album pick that comes back as a content Uri.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_PHOTO:
                    // The camera photo is read from the path that ChoosePictureDialog stored. If
                    // decoding yields null, the avatar and heard_portrait_path stay unchanged
                    // without any message.
                    Bitmap bitmapPhoto = BitmapUtils.getBitmapFromFile(ChoosePictureDialog.photoUrl);
                    if (bitmapPhoto != null) {
                        // The decoded bitmap is saved as a new file, and that copy's path, not the
                        // source path, is what gets uploaded later.
                        heard_portrait_path = BitmapUtils.saveFile(bitmapPhoto, this);
                        head_portrait.setImageBitmap(bitmapPhoto);
                    }
                    break;
                case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_ALBUM:
                    // The content Uri is turned into a file path by querying its DATA column.
                    // picturePath stays null if the cursor is null, has no row, or lacks the
                    // column.
                    Uri albumUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(albumUri, filePathColumn, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        // The cursor is closed as soon as the path has been read, before any
                        // decoding.
                        cursor.close();
                    }
                    Bitmap bitmapAblum = BitmapUtils.getBitmapFromFile(picturePath);
                    if (bitmapAblum == null) {
                        ToasUtil.show(this, "读取图片失败！");
                        // Returning here keeps any previously chosen avatar path, so a failed
                        // album pick does not discard an earlier choice.
                        return;
                    }
                    heard_portrait_path = BitmapUtils.saveFile(bitmapAblum, this);
                    head_portrait.setImageBitmap(bitmapAblum);
                    break;
            }
        }
    }

    /**
     * 上传图片到又拍云
     */
    private void upLoadImg() {
        // The dialog is shown before branching. The upload-failure branch below dismisses it, and
        // every other path reaches submit, whose onAfter dismisses it.
        dialog.show();
        if (heard_portrait_path == null) {
            submit(null);
        } else {
            final File file = new File(heard_portrait_path);
            Map<String, Object> paramsMap = new HashMap<>();
            //上传空间
            paramsMap.put("bucket", "YOUR_UPYUN_BUCKET");
            //上传保存路径
            paramsMap.put("save-key", "/personal/" + file.getName());

            // This is a form upload with the bucket and key above, the operator name and the MD5
            // of the password. onComplete reports only a success flag and a result string.
            UploadEngine.getInstance().formUpload(file, paramsMap, "YOUR_UPYUN_OPERATOR", UpYunUtils.md5("YOUR_UPYUN_PASSWORD"), new UpCompleteListener() {
                        @Override
                        public void onComplete(boolean isSuccess, String result) {
                            if (isSuccess) {
                                // The key is rebuilt from the same file name, so it matches the
                                // save-key used for the upload.
                                submit("/personal/" + file.getName());
                            } else {
                                dialog.dismiss();
                                ToasUtil.show(DataEditActivity.this, "图片上传失败");
                            }
                        }
                    },
                    new UpProgressListener() {
                        // Upload progress is ignored, and the dialog stays up until the request
                        // completes.
                        @Override
                        public void onRequestProgress(long bytesWrite, long contentLength) {
                        }
                    });
        }
    }

    //提交数据到服务器
    private void submit(String img_path) {
        // Parameters are added one at a time, and blank fields are left out of the request rather
        // than sent as empty strings.
        PostRequest request = OkHttpUtils.post(Constants.dataEdite).tag(this);
        if (img_path != null) {
            request.params("headImg", img_path);
        }
        if (!TextUtils.isEmpty(et_nick_name.getText().toString().trim())) {
            request.params("nickname", et_nick_name.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(tv_gender.getText().toString().trim())) {
            // Any non-blank gender text other than 男 is sent as "2".
            request.params("sex", tv_gender.getText().toString().trim().equals("男") ? "1" : "2");
        }
        if (!TextUtils.isEmpty(tv_birthday.getText().toString().trim())) {
            request.params("birthday", tv_birthday.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(et_job.getText().toString().trim())) {
            request.params("job", et_job.getText().toString().trim());
        }
        request.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                // Only status 200 refreshes the personal centre and closes the screen. The server
                // message is toasted in every case, including right after finish().
                if (baseModel.getStatus() == 200) {
                    //发广播通知个人中心更新资料
                    DataEditActivity.this.sendBroadcast(new Intent("personal_centor_refresh"));
                    finish();
                }
                ToasUtil.show(DataEditActivity.this, baseModel.getMessage());
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // The dialog shown in upLoadImg is dismissed here whether the request succeeded or
                // failed.
                dialog.dismiss();
            }
        });
    }
}
