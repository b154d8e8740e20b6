/*
 * Hosts two combo rows, each a ComboViewConsumer, on top of an inflated layout. init builds a
 * fixed location provider for each row, a shared view creator and one ConsumerProxy shared by both
 * consumers, then attaches both consumers to this container. The lifecycle methods pause and
 * resume the global StreamerProvider and unregister the proxy. clearStreamer empties the provider
 * and stops both rows.
 */
package com.yy.mobile.ui.gift.v2;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.prop.ConsumerProxy;
import com.garvato.business.prop.StreamerInfo;
import com.garvato.business.prop.StreamerProvider;
import com.garvato.business.prop.ShowLocationProvider;

/**
 * 连赠展示容器类
 */
public class ComboViewContainer extends FrameLayout {

    /**
     * Index 0 is the upper row and index 1 the lower row; each consumer keeps the provider with
     * the same index.
     */
    private final ShowLocationProvider[] mLocHandler = new ShowLocationProvider[2];
    private ComboViewConsumer[] mConsumers = new ComboViewConsumer[2];
    private ComboViewCreator mComboViewCreator;
    /**
     * A single proxy is shared, so both rows consume from one source.
     */
    private ConsumerProxy mProxy;



    public ComboViewContainer(@NonNull final Context context) {
        super(context);
        init(context);
    }

    public ComboViewContainer(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComboViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull final Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_combo_container, this);

        // Upper row: 10dp from the left and 35dp from the top. The consumer reads only these two
        // values as margins.
        mLocHandler[0] = new ShowLocationProvider() {
            @Override
            public Rect getShowLocation() {
                return new Rect(
                        DimenConverter.dip2px(context, 10),
                        DimenConverter.dip2px(context, 35),
                        ResolutionUtils.getScreenWidth(context),
                        DimenConverter.dip2px(context, 70));
            }
        };
        // Lower row: same left offset, 90dp from the top.
        mLocHandler[1] = new ShowLocationProvider() {
            @Override
            public Rect getShowLocation() {
                return new Rect(
                        DimenConverter.dip2px(context, 10),
                        DimenConverter.dip2px(context, 90),
                        ResolutionUtils.getScreenWidth(context),
                        DimenConverter.dip2px(context, 70));
            }
        };
        mComboViewCreator = new ComboViewCreator(context);
        mConsumers[0] = new ComboViewConsumer(mComboViewCreator, mLocHandler[0]);
        mConsumers[1] = new ComboViewConsumer(mComboViewCreator, mLocHandler[1]);
        mConsumers[0].addToParent(this);
        mConsumers[1].addToParent(this);
        // Both consumers get the proxy only after they have been attached to the parent.
        mProxy = new ConsumerProxy();
        mConsumers[0].setProxy(mProxy);
        mConsumers[1].setProxy(mProxy);
    }


    /**
     * The provider is cleared first, then each row is stopped with dismissView(null), which also
     * resets its current gift.
     */
    public void clearStreamer() {
        StreamerProvider.getInstance().clear();
        for (ComboViewConsumer streamConsumer : mConsumers) {
            if (streamConsumer != null) {
                streamConsumer.dismissView(null);
            }
        }
    }

    /**
     * Pauses the global StreamerProvider.
     */
    public void onStart() {
        StreamerProvider.getInstance().pause();
    }

    /**
     * The proxy is unregistered before the global provider is resumed.
     */
    public void onStop() {
        mProxy.unregister();
        StreamerProvider.getInstance().resume();
    }

    private static final class ComboViewCreator implements IComboViewCreator {

        private Context mContext;

        public ComboViewCreator(Context context) {
            this.mContext = context;
        }

        @Override
        public IStreamerAnimator create(@NonNull StreamerInfo info) {
            IStreamerAnimator animator;
            // High-value info gets a ComposeComboView and all other info a SingleComboView; the
            // consumer relies on this split when it upgrades a playing single view.
            if (info.isHighValue()) {
                animator = new ComposeComboView(mContext);
            } else {
                animator = new SingleComboView(mContext);
            }
            return animator;
        }
    }
}
