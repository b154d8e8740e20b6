/*
 * Gives a plain object the RxLifecycle LifecycleProvider contract by pushing FragmentEvent values
 * into a BehaviorSubject. The owner must call onCreate, onStart, onStop and onDestroy itself, and
 * subclasses must call super. bindToLifecycle ends a stream at the event paired with the latest
 * one: CREATE pairs with DESTROY and START with STOP. PAUSE and RESUME are never emitted.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class RxMiniFragment implements LifecycleProvider<FragmentEvent> {
    /**
     * Replays the latest event to each new subscriber, so a late binding still knows the current
     * stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() stops callers from casting back to the subject and emitting events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent startEvent) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, startEvent);
    }

    @CallSuper
    public void onCreate() {
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @CallSuper
    public void onStart() {
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }
}
