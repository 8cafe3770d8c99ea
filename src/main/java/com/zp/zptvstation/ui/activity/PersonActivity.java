/*
 * Lets a logged-in user view and edit their profile: avatar, nickname, sex, birthday and
 * signature. On creation it fetches the current user's info through UserRequest and fills the
 * bound views. Changing the avatar goes through a bottom action sheet that launches either the
 * camera or an image selector; camera shots are sent on to a crop screen whose result comes back
 * under the same request code as the selector. Saving validates the text fields, then either
 * updates the profile directly or first uploads the chosen image and uses the returned thumbnail
 * URL as the new avatar. The fields userInfo, avatarPath, sexCode, imageUri and the two dialogs
 * carry state between these callbacks.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.Bind;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.request.UserRequest;
import com.zp.zptvstation.request.ImageUploader;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.ui.base.StateActivity;
import com.zp.zptvstation.util.DialogUtils;
import com.zp.zptvstation.util.DensityUtil;
import com.zp.zptvstation.util.ActivityLauncher;
import com.zp.zptvstation.util.FileSizeUtils;
import com.zp.zptvstation.util.TextUtil;
import com.zp.zptvstation.util.ToastUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonActivity extends StateActivity {
    @Bind(R.id.tv_changeHead)
    TextView tvChangeHead;
    @Bind(R.id.tv_headerFinish)
    TextView tvHeaderFinish;
    @Bind(R.id.iv_userHead)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_userAcountContent)
    TextView tvUserAcountContent;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.manGroup_ID)
    RadioButton manGroupID;
    @Bind(R.id.womanGroup_ID)
    RadioButton womanGroupID;
    @Bind(R.id.radioGroup_sex)
    RadioGroup radioGroupSex;
    @Bind(R.id.relative_userBirth)
    RelativeLayout relativeUserBirth;
    @Bind(R.id.tv_userBirthday)
    TextView tvUserBirthday;
    @Bind(R.id.et_userSignText)
    EditText etUserSignText;
    /**
     * Request object reused for both the initial profile fetch and the profile update.
     */
    private UserRequest userPresenter;
    /**
     * Latest profile, taken first from UserInfoManager and then replaced by each successful fetch
     * or update; its id is what both requests send.
     */
    private UserInfoBean userInfo;
    private Dialog photoDialog;
    /**
     * Shared by the image selector and by the crop screen launched after a camera shot, so both
     * results are handled by one branch in onActivityResult, which expects a "select_result" list.
     */
    private static final int REQUEST_IMAGE = 17;
    private static final int TAKE_PHOTO = 1;
    /**
     * Set by takePhoto before the camera starts and read back in onActivityResult; imageUri is the
     * FileProvider form of imageFile that is handed to the camera.
     */
    private File imageFile;
    private Uri imageUri;
    private Dialog loadingDialog;
    /**
     * 1 for the man button and 2 for the woman button, matching the value that userInfo.getSexCode
     * is compared against when the form is filled; sent unchanged on save.
     */
    private int sexCode;

    /**
     * Each choice dismisses the sheet; the camera and gallery branches start their activity first.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_takePhoto:
                    takePhoto();
                    photoDialog.dismiss();
                    break;
                case R.id.tv_fromGallery:
                    openImagePicker();
                    photoDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    photoDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Empty means no new avatar was picked, which makes submitProfile skip the upload; it is set
     * only from the selector or crop result.
     */
    private String avatarPath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPresenter = new UserRequest();
        loadingDialog = DialogUtils.createProgressDialog(this);
        // Nothing is fetched when no user is logged in, and userInfo then stays null.
        loadUserInfo();
        // Matches the man button until the radio group reports a change.
        sexCode = 1;
        bindSexListener();
    }

    private void loadUserInfo() {
        // The cached user supplies the id for the request; the screen content is shown only once
        // the server answers.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            userInfo = UserInfoManager.getInstance().getUserInfo();
            userPresenter.getUserInfo(new DataListener<UserInfoBean>() {
                @Override
                public void onData(long timestamp, List<UserInfoBean> list) {
                }

                @Override
                public void onResult(@Nullable List<UserInfoBean> list) {
                    // showContent runs even for an empty list, in which case the views keep
                    // whatever they already held.
                    showContent();
                    if (list != null && list.size() > 0) {
                        userInfo = list.get(0);
                        UserInfoManager.getInstance().setUserInfo(userInfo);
                        Glide.with(PersonActivity.this).load(userInfo.getAvatar()).placeholder(R.mipmap.default_avatar).into(ivUserHead);
                        tvUserAcountContent.setText(userInfo.getUserName());
                        etNickname.setText(userInfo.getNickName());
                        // Any sex code other than 1 checks the woman button. Checking a button
                        // fires the group's change listener once bindSexListener has attached it,
                        // which brings sexCode into line with the loaded value.
                        if (userInfo.getSexCode() == 1) {
                            manGroupID.setChecked(true);
                        } else {
                            womanGroupID.setChecked(true);
                        }
                        tvUserBirthday.setText(userInfo.getBirthday());
                        etUserSignText.setText(userInfo.getRemark());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Switches to the base class error state; onErrorRetry below repeats the fetch
                    // from there.
                    showError();
                }
            }, userInfo.getId());
        }
    }

    private void bindSexListener() {
        radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A checked id that matches neither button leaves sexCode unchanged.
                if (R.id.manGroup_ID == checkedId) {
                    sexCode = 1;
                } else if (R.id.womanGroup_ID == checkedId) {
                    sexCode = 2;
                }
            }
        });
    }

    @Override
    public void onErrorRetry() {
        super.onErrorRetry();
        loadUserInfo();
    }

    @OnClick({R.id.tv_headerFinish, R.id.iv_userHead, R.id.relative_userBirth, R.id.tv_changeHead})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Fields are checked in the order nickname, birthday, signature; the first empty one
            // shows its message and stops the save. Sex needs no check because sexCode is set from
            // creation on. The save uses userInfo's id, so it relies on loadUserInfo having set
            // userInfo.
            case R.id.tv_headerFinish:
                String nickName = etNickname.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showResToast(R.string.error_nickName);
                    return;
                }

                String birthday = tvUserBirthday.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtil.showResToast(R.string.error_birth);
                    return;
                }

                String signText = etUserSignText.getText().toString();
                if (TextUtils.isEmpty(signText)) {
                    ToastUtil.showResToast(R.string.error_sign);
                    return;
                }
                submitProfile(userInfo.getId(), avatarPath, nickName, sexCode, birthday, signText);

                break;
            case R.id.iv_userHead:
                showAvatarDialog();
                break;
            // The change-head label and the avatar image both open the same action sheet.
            case R.id.tv_changeHead:
                showAvatarDialog();
                break;
            case R.id.relative_userBirth:
                showBirthdayPicker();
                break;
        }
    }

    /**
     * The loading dialog shown here is dismissed by the update callbacks or, if the upload fails,
     * by the upload's error callback.
     */
    private void submitProfile(int userId, String avatarPath, final String nickName, final int sexCode, final String birthday, final String signText) {
        loadingDialog.show();
        // With no picked image the update is sent with an empty avatar string; otherwise the
        // upload runs first and the update follows from its callback.
        if (TextUtils.isEmpty(avatarPath)) {
            updateUserInfo(userId, "", nickName, sexCode, birthday, signText);
        } else {
            uploadAvatar(userId, avatarPath, nickName, sexCode, birthday, signText);
        }
    }

    private void updateUserInfo(int userId, String avatarPath, String nickName, int sexCode, String birthday, String signText) {
        userPresenter.updateUserInfo(new DataListener<UserInfoBean>() {
            @Override
            public void onData(long timestamp, List<UserInfoBean> list) {
            }

            @Override
            public void onResult(@Nullable List<UserInfoBean> list) {
                // On a non-empty reply the returned profile replaces both the field and the copy
                // held by UserInfoManager; then a success toast shows and the loading dialog
                // closes.
                if (list != null && list.size() > 0) {
                    userInfo = list.get(0);
                    UserInfoManager.getInstance().setUserInfo(userInfo);
                    ToastUtil.showText("保存成功");
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The server message is shown as given; the isShowing check keeps dismiss from
                // running on a dialog that is already closed.
                ToastUtil.showText(msg);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }, userId, avatarPath, nickName, sexCode, birthday, signText);
    }

    private void showBirthdayPicker() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.og_date_picker_dialog, null);
        final DatePicker datePicker = (DatePicker) linearLayout.findViewById(R.id.date_picker);//获取DatePicker的实例
        datePicker.setCalendarViewShown(false);//隐藏不显示的日历
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date when no birthday is stored, otherwise on the stored
        // one. The parsed value is multiplied by 1000 to give milliseconds, and the 1000L literal
        // makes that multiplication run in long arithmetic.
        if (TextUtils.isEmpty(userInfo.getBirthday())) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTimeInMillis(TextUtil.parseDateToSeconds(userInfo.getBirthday()) * 1000L);
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);//给DatePicker对话框设置默认日期

        dialog.setView(linearLayout);
        dialog.setTitle("设置日期信息");
        dialog.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuffer stringBuffer = new StringBuffer();
                // DatePicker months start at 0, so one is added: year 1990, month index 4 and day
                // 7 give "1990-05-07". Only the label changes here; the date is sent when the
                // profile is saved.
                stringBuffer.append(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));//在文本中显示获取的时间数据
                tvUserBirthday.setText(stringBuffer.toString());//给文本显示设置显示数据
                dialog.cancel();
            }
        });
        dialog.setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });//给对话框点击按钮设置事件监听
        dialog.create().show();//创建对话框的实例来显示DatePicker对话框的界面元素
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // Empty title with a back-arrow navigation icon.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_black_24dp);
    }

    private void showAvatarDialog() {
        // A new dialog is built on every call and stored in photoDialog, which is the one
        // dialogClickListener dismisses.
        photoDialog = new Dialog(this, R.style.Action_Sheet_Dialog_Style);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);
        dialogView.findViewById(R.id.tv_takePhoto).setOnClickListener(dialogClickListener);
        dialogView.findViewById(R.id.tv_fromGallery).setOnClickListener(dialogClickListener);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(dialogClickListener);
        photoDialog.setContentView(dialogView);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        // The sheet spans the screen width less 16dp, with an 8dp gap below it; on a
        // 1080-pixel-wide screen where 16dp maps to 48 pixels, the sheet is 1032 pixels wide.
        marginLayoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16F);
        marginLayoutParams.bottomMargin = DensityUtil.dp2px(this, 8F);
        dialogView.setLayoutParams(marginLayoutParams);
        photoDialog.setCanceledOnTouchOutside(true);

        // Pins the sheet to the bottom of the screen and applies the action-sheet window animation
        // style.
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.Action_Sheet_Window_Animation);
        photoDialog.show();
    }

    private void openImagePicker() {
        ActivityLauncher.openImageSelector(this, REQUEST_IMAGE);
    }

    private void takePhoto() {
        // Every shot is written to the same file in an images folder on external storage,
        // replacing the previous one.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "images");
        if (!outputImage.exists()) {
            outputImage.mkdirs();
        }
        //创建File对象存放图片
        imageFile = new File(outputImage, "default_image.jpg");
        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws.
        imageUri = FileProvider.getUriForFile(PersonActivity.this, "com.zp.zptvstation.fileprovider", imageFile);
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Lollipop the framework copies EXTRA_OUTPUT into the intent's clip data, so the
        // write flag alone grants the camera app access. On Jelly Bean to KitKat the clip data is
        // set by hand. Older versions grant write access explicitly to every activity that can
        // handle the capture intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配5.0
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//4.1
            takePhotoIntent.setClipData(ClipData.newUri(getContentResolver(), "A photo", imageUri));
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        //intent里携带出去
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takePhotoIntent, TAKE_PHOTO);
    }

    /**
     * Uploads the local image and, on success, passes the first result's thumbnail URL to
     * updateUserInfo together with the text fields captured when saving started.
     */
    private void uploadAvatar(final int userId, String imagePath, final String nickName, final int sexCode, final String birthday, final String signText) {
        ImageUploader imageUploader = new ImageUploader();
        imageUploader.uploadImage(new DataListener<ImageListBean>() {
            @Override
            public void onData(long timestamp, List<ImageListBean> list) {
                ToastUtil.showText("onCache");
            }

            @Override
            public void onResult(@Nullable List<ImageListBean> list) {
                if (list != null && list.size() > 0) {
                    ImageListBean imageListBean = list.get(0);
                    String serverPath = imageListBean.getThumbUrl();
                    updateUserInfo(userId, serverPath, nickName, sexCode, birthday, signText);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Closes the loading dialog directly, since no update request follows a failed
                // upload.
                ToastUtil.showText(msg);
                loadingDialog.dismiss();
            }
        }, imagePath, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from the camera, the selector or the crop screen are
        // ignored, and avatarPath stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case TAKE_PHOTO:
                ContentResolver contentResolver = getContentResolver();
                try {
                    // The captured image is decoded at full size as a preview on the avatar, then
                    // its URI string goes to ClipImageActivity. If the file cannot be opened, the
                    // error is printed and the crop step is skipped.
                    ParcelFileDescriptor photo = contentResolver.openFileDescriptor(imageUri, "r");
                    FileDescriptor fileDescriptor = photo.getFileDescriptor();
                    ivUserHead.setImageBitmap(BitmapFactory.decodeFileDescriptor(fileDescriptor));
                    photo.close();

                    Intent intent = new Intent(this, ClipImageActivity.class);
                    intent.putExtra("clip_url", imageUri.toString());
                    startActivityForResult(intent, REQUEST_IMAGE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_IMAGE:
                // The first path in the returned list becomes the avatar to upload on the next
                // save, and it is shown on the avatar view straight away.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                avatarPath = stringArrayListExtra.get(0);
                try {
                    FileSizeUtils.formatSize(FileSizeUtils.getFileSize(new File(avatarPath)));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Glide.with(PersonActivity.this).load(new File(avatarPath)).into(ivUserHead);
                break;
        }
    }

}
