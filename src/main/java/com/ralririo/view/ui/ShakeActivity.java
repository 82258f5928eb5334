/*
 * Runs a shake-for-a-prize screen. Either a device shake or the shake button plays an animation
 * and a sound, stops the shake listener, and then asks the server for a result. A per-token daily
 * counter in the SHAKE SharedPreferences decides whether a request is made at all. The listener is
 * restarted in onResume and when the user dismisses the result dialog, and it is stopped in
 * onPause. Sounds load on a separate thread into soundPoolMap, which playSound reads under the
 * same lock. Rule text from getYYYRule is passed to ShakeRuleActivity.
 */
package com.ralririo.view.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.YYYAction;
import com.ralririo.view.bean.YYYRule;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.StringUtils;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.share.ShareWindow;
import com.ralririo.view.ui.base.BaseActivity;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShakeActivity extends BaseActivity {
    private final String TAG = "ShakeActivity";

    /**
     * Read once in onCreate and sent with both API calls; isHaveCount and setShackCount read the
     * token afresh for their preference key.
     */
    private String token;

    /**
     * Stopped as soon as a shake is detected, so that one shake produces only one request until
     * the listener is started again.
     */
    private ShakeListener mShakeListener = null;

    private Vibrator mVibrator;

    private SoundPool sndPool;

    /**
     * Maps sound keys to SoundPool ids: key 0 is the shake sound and key 1 is the match sound. The
     * loader thread writes to it and the UI thread reads it, so access is synchronized on the map.
     */
    private HashMap<Integer, Integer> soundPoolMap = new HashMap<>();// 用来存放

    private View view;

    /**
     * Holds the share image softly, so the system can reclaim it under memory pressure; the share
     * handler decodes it again when that happens.
     */
    private SoftReference<Bitmap> softReferenceBitmap = null;

    private ShareWindow shareWindow;

    private ImageView yyy_point;

    private LoadingDailog alertDailog;

    /**
     * Null until getYYYRule succeeds; the rule button does nothing before then.
     */
    private YYYRule yyyRule;

    private TextView count_msg_txt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = "摇一摇";
        view = LayoutInflater.from(this).inflate(R.layout.activity_shake, null);
        setContentView(view);
        token = CacheLoginUtil.getToken();

        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        yyy_point = (ImageView) findViewById(R.id.yyy_point);
        count_msg_txt = (TextView) findViewById(R.id.count_msg_txt);

        // The SoundPool must exist before any playSound call; sounds that have not finished
        // loading are simply skipped.
        loadSound();

        loadData();

        mShakeListener = new ShakeListener(this);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            // Both the shake gesture and the shake button run the same sequence: animation, stop
            // the listener, play sound 0 at rate 1.2, then request a result.
            public void onShake() {
                startAnim(); // 开始 摇一摇手掌动画
                mShakeListener.stop();
                playSound(0, 1.2f);

                getYYYAction();
            }
        });

        findViewById(R.id.rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yyyRule != null) {
                    Intent intent = new Intent();
                    intent.setClass(ShakeActivity.this, ShakeRuleActivity.class);
                    String strRule = "";
                    // Joins the rule lines with a blank line after each, for example two lines a
                    // and b become "a\n\nb\n\n", and passes the result to ShakeRuleActivity as the
                    // "rule" extra.
                    for (String stringRule : yyyRule.getRuleList()) {
                        strRule += stringRule + "\n\n";
                    }
                    intent.putExtra("rule", strRule);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tagurl = "http://m.shop.example/download/downApp.html";

                Bitmap bitmap = null;

                // Reuses the cached bitmap while the soft reference still holds it; otherwise it
                // decodes the resource again and caches it.
                if (softReferenceBitmap != null) {
                    bitmap = softReferenceBitmap.get();
                }

                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yyy_share_img);
                    softReferenceBitmap = new SoftReference<>(bitmap);
                }
                shareWindow = ShareWindow.install(ShakeActivity.this, view).setTargUrl(tagurl)
                        .setTitle("示例摇一摇").setContent("示例手机客户端的摇一摇太赞了!随手一摇就能得到超值优惠券,亲!快行动吧!").setImage(bitmap);
                shareWindow.show();
            }
        });
        findViewById(R.id.shake_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnim(); // 开始 摇一摇手掌动画
                mShakeListener.stop();
                playSound(0, 1.2f);
                getYYYAction();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shareWindow != null) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables shake detection every time the screen returns to the foreground, which pairs
        // with the stop in onPause.
        mShakeListener.start();
    }

    public void startAnim() // 摇一摇手掌动画
    {

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_0);
        yyy_point.startAnimation(anim);
    }

    private final void loadData() {
        getYYYRule();
    }

    private void playSound(int key, float rate) {
        Integer soundId;
        // The lookup is locked because the loader thread may still be inserting ids; a key that is
        // missing yet plays no sound.
        synchronized (soundPoolMap) {
            soundId = soundPoolMap.get(key);
        }
        if (soundId != null) {
            sndPool.play(soundId, 1, 1, 0, 0, rate);
        }
    }

    @SuppressWarnings({"deprecation", "ResourceType"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void loadSound() { // 初始化声音
        // API 21 and above build the pool with AudioAttributes that use the system stream type;
        // older versions use the legacy constructor. Both allow two simultaneous streams.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            AudioAttributes attributes = new AudioAttributes.Builder().setLegacyStreamType(
                    AudioManager.STREAM_SYSTEM).build();
            sndPool = builder.setMaxStreams(2).setAudioAttributes(attributes).build();
        } else {
            sndPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }
        // Loading is done off the UI thread because it opens asset files; an IOException on the
        // first file also skips the second.
        new Thread() {
            public void run() {
                try {
                    loadSound(0, "sound/shake_sound_male.mp3");
                    loadSound(1, "sound/shake_match.mp3");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void loadSound(int key, String asset) throws IOException {
        AssetFileDescriptor fd = getAssets().openFd(asset);
        try {
            // The file descriptor is closed in finally even if load throws, and the id is
            // published under the map lock.
            int soundId = sndPool.load(fd, 1);
            synchronized (soundPoolMap) {
                soundPoolMap.put(key, soundId);
            }
        } finally {
            fd.close();
        }
    }

    private final void getYYYAction() {
        // When the stored count for today is already zero, the server is not called: the user sees
        // the limit message, and dismissing it restarts the shake listener.
        if (!this.isHaveCount()) {
            int icon = R.drawable.iconfont_kulian;
            String msg = "每天只能摇三次\n明天再来吧...";
            alertDailog = LoadingDailog.createAlertDailog(this, msg, icon,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mShakeListener.start();
                            alertDailog.dismiss();
                        }
                    });
            alertDailog.show();
            playSound(1, 1);
        } else {
            Api.getYYYAction(token, appContext, new Response.Listener<String>() {

                @Override
                public void onResponse(String s) {
                    TTLog.d(TAG, "getYYYAction:" + s);
                    try {
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject json = new JSONObject(s);
                            HttpApiHeader apiHeader = HttpApiHeader.parseObject(json);
                            // A non-normal code only shows the server message. The shake listener
                            // is not restarted here, but the next onResume restarts it.
                            if (apiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                                Toast.makeText(appContext, apiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                YYYAction yyyAction = YYYAction.parseJson(json);
                                playSound(1, 1);
                                mVibrator.cancel();

                                String isgift = yyyAction.getIsGift();
                                String msg = "";
                                int icon = R.drawable.iconfont_xiaolian;
                                // isHaveCount still reads the value stored before this shake,
                                // because setShackCount runs after it; the remaining count from
                                // the server is saved for the next check.
                                if (isHaveCount()) {
                                    if ("0".equals(isgift)) {
                                        icon = R.drawable.iconfont_kulian;
                                        msg = "亲!您的运气不太好,啥都没有摇到,换个手试试!";
                                    } else {
                                        msg = "恭喜您获得\n" + yyyAction.getMessage();
                                    }
                                    setShackCount(yyyAction.getCurrCount());
                                } else {
                                    icon = R.drawable.iconfont_kulian;
                                    msg = "每天只能摇三次\n明天再来吧...";
                                }
                                // Skips the dialog when the activity is finishing, since showing a
                                // dialog for a closing window can fail.
                                if (!isFinishing()) {
                                    alertDailog = LoadingDailog.createAlertDailog(ShakeActivity.this, msg, icon,
                                            new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    mShakeListener.start();
                                                    alertDailog.dismiss();
                                                }
                                            });
                                    alertDailog.show();
                                    // Shows the remaining count returned by the server, for
                                    // example 2 becomes "今天还能摇 2 次".
                                    count_msg_txt.setText("今天还能摇 " + yyyAction.getCurrCount() + " 次");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                    }
                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        }

    }

    // 判断今天是否还能摇
    private final boolean isHaveCount() {
        // Defaults to true, so a missing entry or an entry from another day allows a shake.
        boolean isHaveCount = true;
        SharedPreferences sharedPreferences = getSharedPreferences("SHAKE", Context.MODE_PRIVATE);
        String shakeCount = sharedPreferences.getString("SHAKE_COUNT_" + CacheLoginUtil.getToken(), null);
        if (shakeCount != null) {
            // The stored value has the form day-count. If getToday returns 7 and the stored value
            // is "7-0", the result is false; with "6-0" the day differs, so the result is true.
            String sc[] = shakeCount.split("-");
            long today = StringUtils.getToday();
            long date = Long.valueOf(sc[0]);
            if (today == date) {
                int oldcount = Integer.valueOf(sc[1]);
                if (oldcount == 0) {
                    isHaveCount = false;
                }
            }
        }
        return isHaveCount;
    }

    private final void setShackCount(int count) {
        SharedPreferences sharedPreferences = getSharedPreferences("SHAKE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long today = StringUtils.getToday();
        // The key includes the login token, so each token keeps its own counter; commit writes
        // synchronously, so isHaveCount sees the new value at once.
        editor.putString("SHAKE_COUNT_" + CacheLoginUtil.getToken(), today + "-" + count);
        editor.commit();
    }

    private final void getYYYRule() {
        Api.getYYYRule(token, appContext, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                TTLog.d(TAG, "getYYYRule:" + s);
                try {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject json = new JSONObject(s);
                        HttpApiHeader apiHeader = HttpApiHeader.parseObject(json);
                        if (apiHeader.getCode() != HttpApiHeader.CODE_NORMAL) {
                            Toast.makeText(appContext, apiHeader.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            yyyRule = YYYRule.parseJson(json);
                            // Shows the total count from the rules as the initial remaining-shakes
                            // text, before any local count is taken into account.
                            count_msg_txt.setText("今天还能摇 " + yyyRule.getSumCount() + " 次");
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(appContext, R.string.loading_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops detection while the screen is in the background so that shakes there do not
        // trigger requests.
        mShakeListener.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareWindow != null) {
            shareWindow.onDestroy();
        }
        // Releases the SoundPool's native resources; playSound must not be called after this.
        sndPool.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // share request codes handled by the share window
        if ((requestCode == 10103 || requestCode == 10104)
                && resultCode == RESULT_OK) {
            // Forwards these results only when a share window exists and the result is RESULT_OK;
            // all other results are ignored.
            if (shareWindow != null) {
                shareWindow.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
