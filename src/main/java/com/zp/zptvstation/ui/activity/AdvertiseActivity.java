/*
 * Splash screen that can show an advertisement image for a countdown before routing to the guide
 * screen or the main screen. With no stored ad URL it navigates at once. Otherwise it shows the
 * image, a skip button and a CountDownTimer, and both the timer's finish and the skip click call
 * goToNextScreen. The navigated flag lets only the first of those two paths start the next screen.
 */
package com.zp.zptvstation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.mvp.model.ZpAppBean;
import com.zp.zptvstation.util.ImageUtils;
import com.zp.zptvstation.util.SharedPrefs;

public class AdvertiseActivity extends Activity {
    volatile boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String advUrl = SharedPrefs.getPreferences().getString("key_adv", "");
        // The stored value may be a JSON-quoted string, so a bare pair of quotes also means no ad.
        if (TextUtils.isEmpty(advUrl) || "\"\"".equals(advUrl)) {
            goToNextScreen();

        } else {
            setContentView(2131361820);
            ImageView roundedImageView = (ImageView) findViewById(R.id.rivAdver);
            ZpAppBean zpAppBean = SysPropertyManager.getInstance().getSysProperty();
            final TextView skipView = (TextView) findViewById(R.id.tv_skip);

            // Strips one quote from each end, e.g. "\"ad.png\"" becomes ad.png.
            if (advUrl.startsWith("\"")) {
                advUrl = advUrl.substring(1);
            }
            if (advUrl.endsWith("\"")) {
                advUrl = advUrl.substring(0, advUrl.length() - 1);
            }
            ImageUtils.loadImage(this, roundedImageView, advUrl);

            // A value of -1 means unset and becomes 5 below. Skipping is offered only for ads of
            // at most five seconds; longer ones hide the button and must run out.
            if (zpAppBean.getAdsecond() == -1 || zpAppBean.getAdsecond() <= 5) {
                skipView.setOnClickListener(view -> onSkipClick(view));
            } else {
                skipView.setVisibility(View.GONE);
            }

            if (zpAppBean.getAdsecond() == -1) {
                zpAppBean.setAdsecond(5);
            }

            // The timer runs adsecond + 1 seconds, e.g. 6000 ms for 5. Each tick shows the
            // remaining whole seconds by integer division of the milliseconds.
            CountDownTimer waitTimer = new CountDownTimer((zpAppBean.getAdsecond() + 1) * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    skipView.setText((millisUntilFinished / 1000) + "");
                }

                @Override
                public void onFinish() {
                    if (navigated) {
                        return;
                    }
                    goToNextScreen();
                }
            };
            waitTimer.start();
        }

    }

    private void goToNextScreen() {
        navigated = true;

        // When key_main_guide is false or missing, the guide screen opens instead of the main
        // screen.
        boolean isFirstShown = SharedPrefs.getPreferences().getBoolean("key_main_guide", false);
        if (isFirstShown) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                Intent intent = new Intent(this, MainActivity.class);
                // Logged-in users reach the main screen with isloginagain set to true.
                intent.putExtra("isloginagain", true);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        finish();
        // Called right after finish so a fade replaces the default transition animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    private void onSkipClick(View view) {
        if (navigated) {
            return;
        }
        goToNextScreen();
    }
}
