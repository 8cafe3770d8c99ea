/*
 * Lets a user write a short text post, attach photos taken with the camera or picked from the
 * device, and submit it with a public flag. Each chosen image is compressed into the cache
 * directory and uploaded right away. The ids the uploader returns are kept in images, in front of
 * an add-image placeholder with id -1 that stays at the end of the list. Submitting joins those
 * ids into a comma list and publishes them with the text, then closes the screen with a result
 * code. LimitTextWatcher caps the text at 100 characters and keeps the counter up to date.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.network.callback.PublishContentRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.request.ImageUploader;
import com.zp.zptvstation.ui.adapter.SendBrokeImageAdapter;
import com.zp.zptvstation.ui.base.ToolbarActivity;
import com.zp.zptvstation.util.ActivityLauncher;
import com.zp.zptvstation.util.DensityUtil;
import com.zp.zptvstation.util.DialogUtils;
import com.zp.zptvstation.util.ImageUtils;
import com.zp.zptvstation.util.ToastUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SendBrokeActivity extends ToolbarActivity {

    @Bind(R.id.et_broke_content)
    EditText etBrokeContent;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_limit)
    TextView tvlimit;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.checkbox_public)
    CheckBox checkBoxPublic;
    private SendBrokeImageAdapter imageAdapter;
    /**
     * Holds the uploaded image beans followed by the placeholder; both the grid adapter and
     * submitBroke depend on that order.
     */
    private ArrayList<ImageListBean> images = new ArrayList<>();
    /**
     * The gallery request asks for maxImages minus the current list size, and that size includes
     * the placeholder.
     */
    private int maxImages = 10;

    private Dialog pickDialog;
    private Dialog loadingDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here and reused for every upload.
        loadingDialog = DialogUtils.createProgressDialog(this);
        etBrokeContent.addTextChangedListener(new LimitTextWatcher(etBrokeContent, 100, this));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A bean with id -1 is the add-image placeholder; it is added first so that uploaded
        // images can later be inserted in front of it.
        ImageListBean imageListBean = new ImageListBean();
        imageListBean.setId(-1);
        images.add(imageListBean);
        imageAdapter = new SendBrokeImageAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // Both callbacks act on the same images list; after a delete the adapter is handed the
        // list again so it redraws.
        imageAdapter.setListener(new SendBrokeImageAdapter.ImageActionListener() {
            @Override
            public void onAddImageClick() {
                showPickDialog();
            }

            @Override
            public void onDeleteImageClick(int position) {
                images.remove(position);
                imageAdapter.setImages(images);
            }
        });
        imageAdapter.setImages(images);
    }

    private void submitBroke(String content) {
        // Example: ids 5 and 9 plus the placeholder build "5,9," and the substring drops the
        // trailing comma to give "5,9". With only the placeholder the buffer stays empty and files
        // stays the empty string.
        StringBuffer stringBuffer = new StringBuffer();
        int size = images.size();
        // The last item is the add-image placeholder
        for (int i = 0; i < size; i++) {
            if (i != size - 1) {
                stringBuffer.append(images.get(i).getId() + ",");
            }
        }
        String files = "";
        if (stringBuffer.toString().length() > 0) {
            files = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        }
        int userId = UserInfoManager.getInstance().getUserInfo().getId();
        // After the listener come the user id, the text, the comma-joined image ids, and 1 when
        // the public box is checked, otherwise 0.
        new PublishContentRequest().publishContent(new DataListener<String>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showText(msg);
            }

            @Nullable
            @Override
            public void onResult(List<String> data) {
                if (data != null && data.size() > 0) {
                    ToastUtil.showText(data.get(0));
                }
                // Result code 4 is set and the screen closes whenever a result arrives, even an
                // empty one; onError only shows the message and keeps the screen open.
                setResult(4);
                finish();
            }

            @Override
            public void onData(long timestamp, List<String> data) {

            }
        }, userId, content, files, checkBoxPublic.isChecked() ? 1 : 0);
    }


    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_broke;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Only an empty string is rejected; text made only of spaces is still submitted.
        String content = etBrokeContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showResToast(R.string.broke_content_hint);
            return;
        }
        submitBroke(content);


    }

    private void showPickDialog() {
        // A new dialog is built on every tap of the add tile and replaces the reference in
        // pickDialog, which the click listener later dismisses.
        pickDialog = new Dialog(this, R.style.pickDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.select_image_dialog_view, null);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.tv_select_from_lib).setOnClickListener(dialogClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(dialogClickListener);
        pickDialog.setContentView(view);


        // The cast relies on setContentView having given the view margin layout params. The width
        // becomes the screen width minus 16dp, with an 8dp bottom margin, leaving a gap between
        // the sheet and the screen edges.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8);
        view.setLayoutParams(layoutParams);

        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置Dialog的从底部弹出的样式
        pickDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        pickDialog.show();
    }

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    takePhoto();
                    pickDialog.dismiss();
                    break;
                case R.id.tv_select_from_lib:
                    // Example: two uploaded images plus the placeholder give size 3, so the
                    // selector is asked for at most 7 more. Request code 17 is matched in
                    // onActivityResult.
                    int needSize = maxImages - images.size();
                    ActivityLauncher.openImageSelector(SendBrokeActivity.this, 17, false, needSize);
                    pickDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    pickDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    private Uri cameraUri;
    private File cameraFile;

    private void takePhoto() {
        DateFormat formatter = new DateFormat();
        // The name is the current time down to the second plus .png, stored in an images folder in
        // external storage that is created when missing.
        String name = formatter.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".png";
        File imagePath = new File(Environment.getExternalStorageDirectory(), "images");
        if (!imagePath.exists()) imagePath.mkdirs();
        cameraFile = new File(imagePath, name);
        // FileProvider turns the file into a content URI under the app's authority. The camera app
        // writes the photo there, and onActivityResult reads it back through cameraUri.
        cameraUri = FileProvider.getUriForFile(SendBrokeActivity.this, "com.zp.zptvstation.fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //授权对方写内存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setClipData(ClipData.newUri(getContentResolver(), "A photo", cameraUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList =
                    getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(
                        packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // Request code 1 is matched together with RESULT_OK in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void uploadImages(ArrayList<String> imgFileList) {
        // The dialog stays up until onError or onResult dismisses it.
        loadingDialog.show();
        // Copies the paths into a local list, which shadows the field. The field is only changed
        // in onResult.
        ArrayList<String> images = new ArrayList<>();
        images.addAll(imgFileList);

        new ImageUploader().uploadImages(new DataListener<ImageListBean>() {

            @Override
            public void onError(int code, String msg) {

                ToastUtil.showText(msg);

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Nullable
            @Override
            public void onResult(List<ImageListBean> data) {
                if (data != null && data.size() > 0) {
                    // Example: with one image and the placeholder, prev is 2 and the new beans go
                    // in at index 1, so the placeholder stays last.
                    int prev = SendBrokeActivity.this.images.size();
                    SendBrokeActivity.this.images.addAll(prev - 1, data);
                    imageAdapter.setImages(SendBrokeActivity.this.images);
                }

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onData(long timestamp, List<ImageListBean> data) {

            }
        }, images, false);


    }

    private String saveCompressedImage(String imageFilePath, String suffix) {
        // Decodes the whole file, writes a compressed copy under the image_select cache folder,
        // and returns the copy's path. The suffix keeps names apart when several files are saved
        // within the same second.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
        DateFormat formatter = new DateFormat();
        String name = formatter.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + suffix + ".png";

        String cacheDir = getCacheDir().getPath() + File.separator + "image_select";
        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists()) cacheFile.mkdirs();
        String newFile = cacheDir + File.separator + name;
        ImageUtils.compressBitmapToFile(bitmap, new File(newFile), 1000, 1000);

        return newFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results are checked only for non-null data, not for RESULT_OK. Each picked path
        // is compressed with its index as the suffix, for example 0 and 1 for two picks, and then
        // all copies are uploaded in one call. Nothing is uploaded when no copy was made.
        if (requestCode == 17 && data != null) {
            ArrayList<String> files = data.getStringArrayListExtra("select_result");
            ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                images.add(saveCompressedImage(files.get(i), String.valueOf(i)));
            }
            if (images.size() > 0) {
                uploadImages(images);
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // The photo is read through the cameraUri set by takePhoto, decoded, compressed into
            // the cache folder like gallery picks but with no suffix, and uploaded as a one-item
            // list. An IOException is only logged, and then nothing is uploaded.
            ContentResolver resolver = getContentResolver();
            try {

                ParcelFileDescriptor photoDescriptor = resolver.openFileDescriptor(cameraUri, "r");
                FileDescriptor fd = photoDescriptor.getFileDescriptor();
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd);
                photoDescriptor.close();

                DateFormat formatter = new DateFormat();
                String name = formatter.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".png";
                String cacheDir = getCacheDir().getPath() + File.separator + "image_select";
                File cacheFile = new File(cacheDir);
                if (!cacheFile.exists()) cacheFile.mkdirs();
                String newFile = cacheDir + File.separator + name;
                ImageUtils.compressBitmapToFile(bitmap, new File(newFile), 1000, 1000);
                ArrayList<String> newFiles = new ArrayList<>();
                newFiles.add(newFile);

                uploadImages(newFiles);
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Caps an EditText at maxLength characters by cutting the tail of whatever was just typed or
     * pasted. It uses state recorded across the three TextWatcher callbacks, which Android calls
     * in order for each edit.
     */
    public class LimitTextWatcher implements TextWatcher {
        int lastLength = 0;
        int changeStart = 0;
        int changeBefore = 0;
        private int maxLength;
        private EditText editText;
        private Context context;

        public LimitTextWatcher(EditText editText, int maxLength, Context context) {
            this.maxLength = maxLength;
            this.editText = editText;
            this.context = context;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the length before the edit for use in afterTextChanged.
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // start is the offset of the edit, and before is the number of characters it replaced.
            changeStart = start;
            changeBefore = before;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int nowLength = s.length();
            // The counter shows the current length over a fixed 100.
            tvlimit.setText(nowLength + "/100");

            if (nowLength > maxLength) {
                // Cut the overflowing part of the text just entered
                int inputLength = nowLength - lastLength + changeBefore;
                // Example: length 98 before, 5 chars pasted at offset 10, so now 103. inputLength
                // = 5, deleteStart = 5 - 3 + 10 = 12, deleteEnd = 15. The last 3 inserted chars are
                // removed, leaving 100.
                int deleteStart = inputLength - (nowLength - maxLength) + changeStart;
                int deleteEnd = changeStart + inputLength;

                Editable newEditable = s.delete(deleteStart, deleteEnd);
                // setText runs this watcher again on the trimmed text, whose length equals
                // maxLength, so that pass only refreshes the counter.
                editText.setText(newEditable.toString());
                // The cursor goes to where the cut began, right after the kept part of the input.
                editText.setSelection(deleteStart);
                ToastUtil.showResToast(R.string.input_over_limit);
            }
        }
    }
}
