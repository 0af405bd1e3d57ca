/*
 * Shows a popup that renders an HTML message passed in the "text" intent extra, waking the device
 * and appearing over the lock screen. onCreate reads the extra, sets it as clickable HTML in the
 * layout's TextView and wires both buttons to onClick, which either closes the popup or opens
 * IntroActivity.
 */
package com.elberio.retroxel.firebase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elberio.retroxel.R;
import com.elberio.retroxel.intro.IntroActivity;

public class PopupActivity extends Activity implements View.OnClickListener {

    public String htmlText;
    public TextView messageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once the
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together these flags turn the screen on, keep it on and show the popup above the lock
        // screen when it is started from a push message.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_popup);

        // 전달된 텍스트 받기
        Intent intent = getIntent();
        htmlText = intent.getStringExtra("text");
        // Without the extra the popup shows no text.
        if (htmlText == null) {
            htmlText = "";
        }

        // Initialize the TextView that holds the HTML message.
        messageView = (TextView) findViewById(R.id.textView);

        // Setup buttons.
        Button closeButton = (Button) findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);
        Button goButton = findViewById(R.id.btnGo);
        goButton.setOnClickListener(this);

        // Set the TextView's HTML.
        messageView.setText(Html.fromHtml(htmlText));

        // Allow the TextView's links to be clicked.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
            // Opens IntroActivity without finishing this popup; only btnClose finishes it.
            case R.id.btnGo:
                Intent intent = new Intent(this, IntroActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
