/*
 * Adapts the JYSDK calls to the SDKInterf contract and relays the login token to Unity. Init
 * stores the activity, starts SDK initialization and, once it succeeds, registers an
 * account-switch listener and calls Login itself, so login starts without a separate call. On a
 * successful login the token is kept in loginToken and sent to the Unity object "SDKTest" through
 * its OnTokenBackCall method. Login, LifeCycle, AntiAddiction and Exit read the activity field,
 * which stays null until Init has run.
 */
package com.belromex.sdkclass;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jy.integrate.JYSDK;
import com.jy.integrate.bean.LoginResult;
import com.jy.integrate.callback.GameAntiAddictionCallBack;
import com.jy.integrate.callback.GameExitCallBack;
import com.jy.integrate.callback.GameInitCallBack;
import com.jy.integrate.callback.GameLoginCallBack;
import com.jy.integrate.callback.SDKChangeAccCallBack;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class JYSDKClass implements SDKInterf {
    /**
     * Latest token from a successful Login; null until the first loginSuccess callback, and not
     * updated by ChangeAccount.
     */
    public String loginToken;

    public Activity activity = null;

    private static JYSDKClass instance = null;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards;
     * SDKMain hands it out as the channel 1 implementation.
     */
    public static JYSDKClass Instance() {
        if (instance == null) {
            instance = new JYSDKClass();
        }
        return instance;
    }

    @Override
    public void Init(Activity activity) {
        this.activity = activity;

        JYSDK.initSDK(activity, new GameInitCallBack() {
            @Override
            public void initSuccess() {
                Log.d("JYSDKClasses", "initSuccess() called");
                // Registered only after initialization succeeds, and passes the stored activity
                // field rather than the callback's parameter.
                JYSDK.sdkChangeAccListener(JYSDKClass.this.activity, new SDKChangeAccCallBack() {
                    @Override
                    public void doSwitch() {
                    }
                });


                // The argument is null because Login never reads its parameter.
                Login(null);

            }

            @Override
            public void initFail() {
            }
        });

    }

    @Override
    public boolean InitParams(JSONObject inParams) {
        // The parameters are not read; the result is false for every input.
        return false;
    }

    @Override
    public void Login(JSONObject loginParams) {
        Log.d("JYSDKClasses", "尝试登陆");
        // Uses the activity field set by Init and an empty string as the second argument.
        JYSDK.login(activity, "", new GameLoginCallBack() {
            @Override
            public void loginSuccess(LoginResult loginResult) {
                Log.d("JYSDKClasses", "Login Success Result" + loginResult.getToken());
                JYSDKClass.this.loginToken = loginResult.getToken();
                // Unity delivers this only if the running scene has a GameObject named "SDKTest"
                // with an OnTokenBackCall method taking the token string.
                UnityPlayer.UnitySendMessage("SDKTest", "OnTokenBackCall", JYSDKClass.this.loginToken);
            }

            @Override
            public void loginFail() {
                Log.d("JYSDKClasses", "Login Fail Result");

            }

            @Override
            public void loginCancel() {

            }
        });
    }

    @Override
    public void UpUserInfo(JSONObject userInfo) {

    }

    @Override
    public void Logout() {

    }

    @Override
    public void LifeCycle(int lifeCycleType) {
        // Codes map as follows: 1 onCreate, 2 onResume, 3 onRestart, 4 and 5 onPause, 6 onDestroy,
        // 7 onBackPressed; any other value does nothing.
        switch (lifeCycleType) {
            case 1:
                // Passes a null Bundle here, unlike SDKMain.InitSDK, which passes the saved
                // instanceState.
                JYSDK.onCreate(null, activity);
                break;
            case 2:
                JYSDK.onResume();
                break;
            case 3:
                JYSDK.onRestart();
                break;
            case 4:
            case 5:


                JYSDK.onPause();
                break;

            case 6:
                Log.d("SDKMain", "JYSDK onDestroy");
                JYSDK.onDestroy();
                break;

            case 7:
                // No break follows, so control falls into default, which only breaks; no further
                // SDK call happens.
                JYSDK.onBackPressed();

            default:
                break;
        }

    }

    public void ChangeAccount(Activity activity) {
        // Uses the activity passed in, not the stored field, and only shows a toast for each
        // outcome.
        JYSDK.changeAccount(activity, new GameLoginCallBack() {
            @Override
            public void loginSuccess(LoginResult loginResult) {
                Toast.makeText(activity, "切换账号成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loginFail() {
                Toast.makeText(activity, "切换账号失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loginCancel() {
                Toast.makeText(activity, "login cancel！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void AntiAddiction() {
        Log.d("JYSDKClasses", "调用防沉迷接口");
        // Each of the three outcomes is only logged; no state changes and nothing is sent to
        // Unity.
        JYSDK.antiAddiction(activity, new GameAntiAddictionCallBack() {
            @Override
            public void onVerifiedSucc() {
                Log.d("JYSDKClasses", "防沉迷认证-未成年");
            }

            @Override
            public void onFail() {
                Log.d("JYSDKClasses", "防沉迷认证-成年");
            }

            @Override
            public void doAntiAddiction() {
                Log.d("JYSDKClasses", "防沉迷认证-未实名");
            }
        });
    }

    @Override
    public void Exit() {
        JYSDK.exit(activity, new GameExitCallBack() {
            @Override
            public void didExit() {

            }

            @Override
            public void cancelExit() {

            }
        });
    }
}
