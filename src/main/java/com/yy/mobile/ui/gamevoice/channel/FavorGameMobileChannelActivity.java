/*
 * Activity that hosts FavorGameMobileChannelFragment inside a plain fragment layout. onCreate
 * builds a join point and passes the real body, wrapped in a
 * FavorGameMobileChannelActivity$AjcClosure1, to ActivityLifeHook, and the body runs when that
 * hook proceeds through the closure. The body calls the BaseActivity onCreate through
 * super$onCreate, sets the layout and puts the fragment into the fragment_layout container.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FavorGameMobileChannelActivity extends BaseActivity {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FavorGameMobileChannelActivity.java", FavorGameMobileChannelActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.channel.FavorGameMobileChannelActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 16);
    }

    static final void onCreate_aroundBody0(FavorGameMobileChannelActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // This must come before setContentView and the fragment transaction, because the activity
        // has to be created before it is given a layout or fragments.
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.layout_fragment);
        // replace swaps out any fragment already in the container, and commitAllowingStateLoss
        // commits even after the state has been saved, at the risk of the change being lost if the
        // activity is later restored.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, new FavorGameMobileChannelFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook.aspectOf().onCreateAspect(this, new FavorGameMobileChannelActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // A checked throwable from the hook passes through unchanged; rethrow only declares a
            // return type so the statement can be written as a throw.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static body has no super of its own, so it reaches BaseActivity.onCreate through this
     * instance method.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
