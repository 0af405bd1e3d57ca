/*
 * Shows a pushed message as a full-screen popup that can appear over the lock screen. onCreate
 * records this activity in AppInitializer, inflates popup_message and confirms that its close
 * button, open button and text view all exist. It then renders the "text" extra as HTML with
 * clickable links and routes both buttons to onClick. Close finishes the popup, while Open starts
 * IntroActivity. MessagingService starts it for pushes in popup mode.
 */
package com.elberio.retroxel.firebase.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberio.retroxel.R;
import com.elberio.retroxel.intro.IntroActivity;

import compat.HtmlHelper;

import java.lang.ref.WeakReference;

import app.reward.AppInitializer;
import views.ViewBinder;
import views.LayoutBinding;

public class PopupActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate only once all three required views are found.
     */
    public LayoutBinding binding;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClose) {
            finish();
        } else if (view.getId() == R.id.btnOpen) {
            Intent intent = new Intent(this, IntroActivity.class);
            // The popup is not finished, so it stays below the intro screen; clicks on any other
            // view are ignored.
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 팝업이 표시될 때 AppInitializer의 activityRef를 업데이트
        AppInitializer appInitializer = AppInitializer.instance;
        // A weak reference lets AppInitializer reach the popup without keeping it alive after it
        // is destroyed.
        appInitializer.activityRef = new WeakReference<>(this);

        View root = getLayoutInflater().inflate(R.layout.popup_message, null, false);
        // missingId names the view being looked up, so the exception below reports the first
        // absent one; e.g. with btnClose found but btnOpen absent, it reports btnOpen.
        int missingId = R.id.btnClose;
        Button btnClose = (Button) ViewBinder.findChildViewById(R.id.btnClose, root);
        if (btnClose != null) {
            missingId = R.id.btnOpen;
            Button btnOpen = (Button) ViewBinder.findChildViewById(R.id.btnOpen, root);
            if (btnOpen != null) {
                missingId = R.id.txtContent;
                TextView txtContent = (TextView) ViewBinder.findChildViewById(R.id.txtContent, root);
                if (txtContent != null) {
                    // The layout's root has to be a LinearLayout or this cast throws.
                    LinearLayout layout = (LinearLayout) root;
                    binding = new LayoutBinding(layout, btnClose, btnOpen, txtContent);

                    // 창 기능은 콘텐츠를 설정하기 전에 요청해야 함
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                    setContentView(layout);
                    getWindow().addFlags(
                            // 잠금화면 위에 표시
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                                    // 화면 켜기
                                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                                    // 잠금화면 해제
                                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                                    // 화면 켜짐 유지
                                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    // Null when the sender leaves out the extra; then the popup shows no text.
                    String tx = getIntent().getStringExtra("text");
                    if (tx == null) {
                        tx = "";
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ((TextView) binding.f).setText(HtmlHelper.fromHtml(tx));
                    } else {
                        ((TextView) binding.f).setText(Html.fromHtml(tx));
                    }
                    ((TextView) binding.f).setMovementMethod(LinkMovementMethod.getInstance());

                    ((Button) binding.c).setOnClickListener(this);
                    ((Button) binding.d).setOnClickListener(this);
                    // Skips the exception that follows, which is reached only when a required view
                    // is absent.
                    return;
                }
            }
        }
        // The full resource name, package, type and entry, goes into the error message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
