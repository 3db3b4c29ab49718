/*
 * Collects an enterprise name, a region and a business licence picture, uploads the picture, and
 * then posts the application. The picture comes from ChoosePictureDialog. The camera and album
 * results arrive in onActivityResult, and both decode the image, save it to a new file and keep
 * that file's path in business_license_path. The submit button checks the three inputs and then
 * calls upLoadImg, which uploads the file with UpYun's UploadEngine. Only a successful upload
 * calls submit(path), which posts the name, region and stored path. After status 200 it broadcasts
 * a refresh, closes EnterprisePersionActivity and EnterpriseChildActivity through ActivityManager,
 * and finishes.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.ActivityManager;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ChooseAreaDialog;
import com.velvarel.gangbo.ui.dialog.ChoosePictureDialog;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ApplyEnterpriseActivity extends BaseActivity{

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.et_name)
    EditText et_name;

    @Bind(R.id.tv_area)
    TextView tv_area;

    @Bind(R.id.ibtn_business_license)
    ImageButton ibtn_business_license;

    @Bind(R.id.btn_submit)
    Button btn_submit;

    /**
     * Created on the first tap and then reused for later taps.
     */
    private ChoosePictureDialog choosePictureDialog;

    /**
     * Local path of the saved licence image. It is null until a picture is decoded, and the submit
     * check relies on that null.
     */
    private String business_license_path;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_apply_enterprise;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("企业帐号");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new area dialog is created on each tap. The province, city and area are joined
                // into tv_area, and that joined text is what submit posts as "address".
                ChooseAreaDialog chooseAreaDialog = new ChooseAreaDialog();
                chooseAreaDialog.setTitle("企业所在地区");
                chooseAreaDialog.setOnSelectedListener(new ChooseAreaDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(String province, String city, String area) {
                        tv_area.setText(province + city + area);
                    }
                });
                chooseAreaDialog.show(getFragmentManager(), null);
            }
        });

        ibtn_business_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused.
                if (choosePictureDialog == null){
                    choosePictureDialog = new ChoosePictureDialog();
                }
                choosePictureDialog.show(getFragmentManager(), null);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: name, region, then licence. Only the first failing check
                // shows its toast, and the upload starts only when all three pass.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToasUtil.show(ApplyEnterpriseActivity.this, "请输入企业名称");
                }else if (TextUtils.isEmpty(tv_area.getText().toString().trim())){
                    ToasUtil.show(ApplyEnterpriseActivity.this, "请选择所在地区");
                }else if (business_license_path == null){
                    ToasUtil.show(ApplyEnterpriseActivity.this, "请选择营业执照");
                }else {
                    upLoadImg();
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so an earlier picture stays selected.
        if (resultCode != RESULT_OK) return;
        switch (requestCode){
            // Request code 1 is the camera path. The photo is read from
            // ChoosePictureDialog.photoUrl and saved again as a new file.
            case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_PHOTO:
                //拍照上传
                Bitmap bitmapPhoto = BitmapUtils.getBitmapFromFile(ChoosePictureDialog.photoUrl);
                // If the photo cannot be decoded, the toast is shown and any earlier path is kept.
                if (bitmapPhoto == null){
                    ToasUtil.show(this, "读取图片失败！");
                    return;
                }
                // The decoded bitmap is written to a new file, whose path replaces any earlier
                // choice, and the same bitmap becomes the button preview.
                business_license_path = BitmapUtils.saveFile(bitmapPhoto, this);
                ibtn_business_license.setImageBitmap(bitmapPhoto);
                break;
            case ChoosePictureDialog.KEY_TAKE_PICTURE_BY_ALBUM:
                //从相册选取
                Uri albumUri = data.getData();
                // Asks the content resolver for the DATA column so the picked Uri can be turned
                // into a file path.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(albumUri,
                        filePathColumn, null, null, null);
                String picturePath = null;
                // If the cursor is null or empty, or the column is missing, picturePath stays null
                // and is passed on unchanged to the decode step below.
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                    // The cursor is closed after the lookup, whether or not a path was found.
                    cursor.close();
                }
                Bitmap bitmapAblum = BitmapUtils.getBitmapFromFile(picturePath);
                // An unreadable image leaves business_license_path unchanged and shows a toast.
                if (bitmapAblum == null){
                    ToasUtil.show(this, "读取图片失败！");
                    return;
                }
                business_license_path = BitmapUtils.saveFile(bitmapAblum, this);
                ibtn_business_license.setImageBitmap(bitmapAblum);
                break;
        }

    }

    private void upLoadImg() {
        dialog.show();
        // business_license_path is non-null here, because the submit click only calls upLoadImg
        // after checking it.
        final File file = new File(business_license_path);
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", "YOUR_UPYUN_BUCKET");
        // The save-key puts the file under /enterprise/ with its local name. For example, a file
        // named abc.jpg is stored as "/enterprise/abc.jpg", and that same string is later posted
        // as file0.
        params.put("save-key", "/enterprise/" + file.getName());
        // formUpload receives the file, the bucket and save-key params, the operator name and the
        // MD5 of the password string. Its result arrives in onComplete.
        UploadEngine.getInstance().formUpload(file, params, "YOUR_UPYUN_OPERATOR", UpYunUtils.md5("YOUR_UPYUN_PASSWORD"), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                // On success the dialog stays open while submit runs, and submit's onAfter
                // dismisses it. On failure it is dismissed here, because no request follows.
                if (isSuccess){
                    submit("/enterprise/" + file.getName());
                }else {
                    dialog.dismiss();
                    ToasUtil.show(ApplyEnterpriseActivity.this, "图片上传失败");
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {

            }
        });

    }

    /**
     * path is the upload save-key, not the local file path. It is sent as "file0" next to the
     * trimmed name and area text.
     */
    private void submit(String path) {
        OkHttpUtils.post(Constants.applyEnterprise)
                .tag(this)
                .params("entName", et_name.getText().toString().trim())
                .params("address", tv_area.getText().toString().trim())
                .params("file0", path)
                .execute(new MyStringCallBack(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                        // Only status 200 closes this screen and the two enterprise activities.
                        // The server message is shown as a toast either way.
                        if (baseModel.getStatus() == 200){
                            sendBroadcast(new Intent("personal_centor_refresh"));
                            ActivityManager.getActivityManager().destoryActivity(EnterprisePersionActivity.class);
                            ActivityManager.getActivityManager().destoryActivity(EnterpriseChildActivity.class);
                            finish();
                        }
                        ToasUtil.show(ApplyEnterpriseActivity.this, baseModel.getMessage());
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Ends the loading dialog that upLoadImg opened, after success or failure
                        // of the post.
                        dialog.dismiss();
                    }
                });
    }


}
