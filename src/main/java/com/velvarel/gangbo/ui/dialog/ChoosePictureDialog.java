/*
 * Lets the user take a photo or pick one from the gallery, checking runtime permissions on Android
 * 6.0 and later. Each button checks its permissions first. If any is missing, a rationale dialog
 * asks before requesting them, and onRequestPermissionsResult resumes the same action once no
 * result is denied. Both actions start the external app through the host activity, so the result
 * goes to that activity under the request codes from setKey or the defaults. For the camera, the
 * target file path is kept in the static photoUrl, because the camera returns no image data.
 */
package com.velvarel.gangbo.ui.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.ToasUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ChoosePictureDialog extends BaseBottomDialogFragment {

    public static final int KEY_TAKE_PICTURE_BY_PHOTO = 1;//拍照的返回码
    public static final int KEY_TAKE_PICTURE_BY_ALBUM = 2;//从手机相册选择返回码
    private final int KEY_REQUEST_PHOTO_PERMISSIONS = 3;
    private final int KEY_REQUEST_ALBUM_PERMISSIONS = 4;

    /**
     * -200 marks a key as not set. photo() and album() then fall back to KEY_TAKE_PICTURE_BY_PHOTO
     * and KEY_TAKE_PICTURE_BY_ALBUM.
     */
    private int photoKey = -200;
    private int albumKey = -200;
    /**
     * Absolute path the camera writes to; the caller reads it after the camera result returns,
     * because ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT returns no data. Static, so a screen
     * recreated while the camera was open still finds it.
     */
    public static String photoUrl;

    /**
     * The camera rationale dialog requests all three of these as one batch. The album path asks
     * only for the two storage entries in storagePermission.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private String[] storagePermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_choice_pictureway, null);

        Button camera = v.findViewById(R.id.item_popupwindows_camera);//相机
        Button photo = v.findViewById(R.id.item_popupwindows_photo);//从手机相册中获取
        Button cancel = v.findViewById(R.id.item_popupwindows_cancel);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // If either CAMERA or READ_EXTERNAL_STORAGE is denied, the rationale dialog is
                    // shown and this sheet stays open. Otherwise the camera starts and the sheet
                    // closes.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                            || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    {
                        showPhotoPerMissDialog();
                    } else {
                        photo();
                        dismiss();
                    }
                } else {
                    // Below Android 6.0 permissions are granted at install time, so the camera
                    // starts directly.
                    photo();
                    dismiss();
                }
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {//从手机相册中获取
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    {
                        showAlbumPerMissDialog();
                    } else {
                        album();
                        dismiss();
                    }
                } else {
                    album();
                    dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Overrides the request codes passed to startActivityForResult, so call it before the user
     * taps a button. An argument of -200 keeps that action's default code.
     */
    public void setKey(int photoKey, int albumKey) {
        this.photoKey = photoKey;
        this.albumKey = albumKey;
    }

    /**
     * Cancel only closes the rationale. Only confirm triggers the system prompt, tagged with
     * KEY_REQUEST_PHOTO_PERMISSIONS so the result can be routed in onRequestPermissionsResult.
     */
    private void showPhotoPerMissDialog() {
        new AlertDialog.Builder(getActivity())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(getActivity(), permissions, KEY_REQUEST_PHOTO_PERMISSIONS);
                    }
                })
                .setMessage("我们需要获取存储和相机权限，来保证拍照上传功能").show();
    }

    private void showAlbumPerMissDialog() {
        new AlertDialog.Builder(getActivity())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(getActivity(), storagePermission, KEY_REQUEST_ALBUM_PERMISSIONS);
                    }
                })
                .setMessage("我们需要获取存储权限，来保证手机相册的正常访问").show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case KEY_REQUEST_PHOTO_PERMISSIONS://拒绝 PERMISSION_DENIED
                // A single denial ends the handling and leaves the sheet open. If no entry is
                // denied, which includes an empty result array, the action runs and the sheet
                // closes.
                for (int g : grantResults) {
                    if (g == PackageManager.PERMISSION_DENIED) return;
                }
                photo();
                dismiss();
                break;
            case KEY_REQUEST_ALBUM_PERMISSIONS://拒绝 PERMISSION_DENIED
                for (int g : grantResults) {
                    if (g == PackageManager.PERMISSION_DENIED) return;
                }
                album();
                dismiss();
                break;
        }
    }

    /**
     * 拍照
     */
    public void photo() {
        // Points EXTRA_OUTPUT at a freshly named file, so the camera writes the image there and
        // photoUrl is how the caller finds it.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUrl = getPhotopath();
        if (photoUrl != null) {
            File out = new File(photoUrl);
            // The camera app writes into this folder through the URI, so it must exist.
            out.getParentFile().mkdirs();
            Uri photoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", out);
            } else {
                photoUri = Uri.fromFile(out);
            }
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            try {
                if (photoKey == -200) {
                    getActivity().startActivityForResult(openCameraIntent, KEY_TAKE_PICTURE_BY_PHOTO);
                } else {
                    getActivity().startActivityForResult(openCameraIntent, photoKey);
                }
            } catch (ActivityNotFoundException anf) {
                // Reached when no installed app handles ACTION_IMAGE_CAPTURE. photoUrl still holds
                // the path, but nothing is written to it.
                ToasUtil.show(getActivity(), "没有找到可用的相机程序");
            }
        }
    }

    /**
     * 从手机相册中选
     */
    public void album() {
        // The picker returns the chosen image as a content URI in the result Intent's data, not as
        // a file path.
        Intent albumIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (albumKey == -200) {
            getActivity().startActivityForResult(albumIntent, KEY_TAKE_PICTURE_BY_ALBUM);
        } else {
            getActivity().startActivityForResult(albumIntent, albumKey);
        }
    }

    /**
     * The name is the 14-character timestamp from the pattern, then the value SP.getString gives
     * for "memberId", then a number from 1000 to 9999 (nextInt(9000) yields 0 to 8999, plus 1000),
     * then ".jpg". The file sits in the jz_charge folder under the root returned by getSDPath.
     */
    private String getPhotopath() {
        // 照片命名
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
        Random random = new Random();
        int number = random.nextInt(9000) + 1000;
        String str = format.format(new Date(System.currentTimeMillis()));
        String name = str + SP.getString(getActivity(), "memberId") + number + ".jpg";
        // 照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
        String path = getSDPath() + "/jz_charge/"; // 照片的文件夹路径
        return path + name; // 写该照片的绝对路径,文件夹路径+文件名
    }

    /**
     * Prefers the first path found by getExtSDCardPath. When that list is empty, the fallback list
     * holds only the primary external storage directory, so get(0) always has an element.
     */
    private static String getSDPath() {
        List<String> SDPathList = getExtSDCardPath();
        if (SDPathList == null || SDPathList.size() == 0) {
            SDPathList = new ArrayList<>();
            String inner_path = getInnerSDCardPath();
            SDPathList.add(inner_path);
        }
        return SDPathList.get(0);
    }

    private static List<String> getExtSDCardPath() {
        List<String> lResult = new ArrayList<>();
        try {
            // Scans the output of the mount command. A line containing extSdCard is split on
            // single spaces, and its second token is kept if it is an existing directory. Any
            // exception is swallowed, and whatever was collected so far is returned, possibly an
            // empty list.
            java.lang.Process proc = Runtime.getRuntime().exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    String[] arr = line.split(" ");
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        lResult.add(path);
                    }
                }
            }
            isr.close();
        } catch (Exception e) {
        }
        return lResult;
    }


    private static String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
