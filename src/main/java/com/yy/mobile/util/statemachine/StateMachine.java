package com.yy.mobile.util.statemachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A hierarchical state machine running on a thread of its own. A message goes to the current
 * state first and, while a state returns NOT_HANDLED, on to its parent. A transition requested
 * while handling a message is made after it: the states up to the common ancestor are exited,
 * those down to the destination entered, and then the deferred messages are put back at the
 * front of the queue, in the order they were deferred.
 */
public class StateMachine {

    private static final class StateInfo {
        final State state;
        final StateInfo parent;
        boolean active;

        StateInfo(State state, StateInfo parent) {
            this.state = state;
            this.parent = parent;
        }
    }

    private final String mName;
    private final SmHandler mHandler;
    private final Map<State, StateInfo> mStates = new HashMap<>();
    private final List<Message> mDeferredMessages = new ArrayList<>();
    private StateInfo mInitialState;
    private volatile StateInfo mCurrentState;
    private State mDestState;

    protected StateMachine(String name) {
        mName = name;
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        mHandler = new SmHandler(thread.getLooper());
    }

    protected final void addState(State state, State parent) {
        addStateInfo(state, parent);
    }

    private StateInfo addStateInfo(State state, State parent) {
        StateInfo parentInfo = null;
        if (parent != null) {
            parentInfo = mStates.get(parent);
            if (parentInfo == null) {
                parentInfo = addStateInfo(parent, null);
            }
        }
        StateInfo info = mStates.get(state);
        if (info == null) {
            info = new StateInfo(state, parentInfo);
            mStates.put(state, info);
        }
        return info;
    }

    protected final void setInitialState(State initialState) {
        mInitialState = mStates.get(initialState);
    }

    /**
     * Enters the initial state and its ancestors, root first, on the machine's thread.
     */
    public void start() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<StateInfo> path = new ArrayList<>();
                for (StateInfo info = mInitialState; info != null; info = info.parent) {
                    path.add(info);
                }
                for (int i = path.size() - 1; i >= 0; i--) {
                    path.get(i).state.enter();
                    path.get(i).active = true;
                }
                mCurrentState = mInitialState;
            }
        });
    }

    protected final IState getCurrentState() {
        StateInfo current = mCurrentState;
        return current == null ? null : current.state;
    }

    /**
     * To be called while a message is handled; the transition is made once it is done.
     */
    public final void transitionTo(IState destState) {
        mDestState = (State) destState;
    }

    /**
     * To be called while a message is handled; the message comes back after the next transition.
     */
    public final void deferMessage(Message msg) {
        mDeferredMessages.add(Message.obtain(msg));
    }

    public final Message obtainMessage(int what, Object obj) {
        return Message.obtain(mHandler, what, obj);
    }

    public final void sendMessage(int what) {
        mHandler.sendMessage(Message.obtain(mHandler, what));
    }

    public final void sendMessage(int what, Object obj) {
        mHandler.sendMessage(obtainMessage(what, obj));
    }

    public final void sendMessage(Message msg) {
        mHandler.sendMessage(msg);
    }

    private void processMessage(Message msg) {
        StateInfo info = mCurrentState;
        while (info != null && !info.state.processMessage(msg)) {
            info = info.parent;
        }
        if (info == null) {
            MLog.warn(mName, "unhandled message %d in %s", msg.what, getCurrentState());
        }
        performTransitions();
    }

    private void performTransitions() {
        while (mDestState != null) {
            StateInfo dest = mStates.get(mDestState);
            mDestState = null;
            List<StateInfo> toEnter = new ArrayList<>();
            StateInfo common = dest;
            while (common != null && !common.active) {
                toEnter.add(common);
                common = common.parent;
            }
            for (StateInfo info = mCurrentState; info != null && info != common; info = info.parent) {
                info.state.exit();
                info.active = false;
            }
            for (int i = toEnter.size() - 1; i >= 0; i--) {
                toEnter.get(i).state.enter();
                toEnter.get(i).active = true;
            }
            mCurrentState = dest;
            for (int i = mDeferredMessages.size() - 1; i >= 0; i--) {
                mHandler.sendMessageAtFrontOfQueue(mDeferredMessages.get(i));
            }
            mDeferredMessages.clear();
        }
    }

    private final class SmHandler extends Handler {

        SmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            processMessage(msg);
        }
    }
}
