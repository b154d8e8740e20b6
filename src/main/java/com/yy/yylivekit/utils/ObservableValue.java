/*
 * Holds a value and notifies registered observers when it is replaced, posting each notification
 * through the observer's own MainThreadPoster or a shared default. Each observer is kept both in
 * allListeners, which drives notification, and in one group: the unkeyed list or a per-key list,
 * so a whole key group can be removed at once. A change posts two rounds to every observer, one
 * before the field is updated and one after.
 */
package com.yy.yylivekit.utils;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.thread.MainThreadPoster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可观察的对象，该对象可以被监听value的变化.
 */
public class ObservableValue<ValueType> {

	private static MainThreadPoster defaultDispatcher = new DefaultDispatcher();
	private Map<Object, List<Observer2<ValueType>>> listenersByKey = new HashMap<>();
	private List<Observer2<ValueType>> allListeners = new ArrayList<>();
	private List<Observer2<ValueType>> unkeyedListeners = new ArrayList<>();

	ValueType value;

	public ObservableValue(ValueType defaultValue) {
		value = defaultValue;
	}

	public ValueType getValue() {
		return value;
	}

	public void setValue(final ValueType newValue) {
		// Comparison is by reference, so an equal but distinct object still triggers notification.
		if (newValue == value) {
			YYSdkLogger.e("ObservableValue", "set() called with: oldValue = [" + value + "]" + newValue +  "[" + newValue + "]");
			return;
		}
		// Iterating a copy keeps observers that are registered or removed while posting from
		// affecting this change.
		List<Observer2<ValueType>> listenerResult = new ArrayList<>(allListeners);
		ValueType oldValue = this.value;
		// 先dispatcher一次
		for (Observer2<ValueType> observer2 : listenerResult) {
			observer2.dispatcher.post(new FalseCallbackRunnable(this, observer2, oldValue, newValue));
		}

		this.value = newValue;
		for (Observer2<ValueType> observer2 : listenerResult) {
			observer2.dispatcher.post(new CallbackRunnable(this, observer2, oldValue, newValue));
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();;
		sb.append(formatGroup(unkeyedListeners, ""));
		for (Object o: listenersByKey.keySet()) {
			List<Observer2<ValueType>> listeners = listenersByKey.get(o);
			// Keys are shown by their class's simple name, so two keys of the same class print
			// alike.
			String key = o.getClass().getSimpleName();
			sb.append(", ").append(formatGroup(listeners, key));
		}
		return sb.toString();
	}

	/**
	 * 注册监听.
	 * @param key 分组键，null 表示不分组
	 * @param callOnDispatcher 为 true 时注册后立即派发一次
	 * @param dispatcher 回调线程，null 时使用默认
	 * @param observer
	 */
	public void observe(Object key, boolean callOnDispatcher, MainThreadPoster dispatcher, Observer2<ValueType> observer) {
		// The resolved dispatcher is stored on the observer, so every later notification for it
		// uses the same poster.
		observer.dispatcher = dispatcher == null? defaultDispatcher : dispatcher;
		List<Observer2<ValueType>> listeners;
		if (key == null) {
			listeners = unkeyedListeners;
		} else {
			listeners = listenersByKey.get(key);
			if (listeners == null) {
				listeners = new ArrayList<>();
				listenersByKey.put(key, listeners);
			}
		}

		// add listener to its group
		observer.group = listeners;
		listeners.add(observer);
        allListeners.add(observer);

		if (callOnDispatcher) {
			// This is posted only to the new observer, not to the others.
			observer.dispatcher.post(new TrueCallbackRunnable(this, observer));
		}
	}

	public void observe(Object key, boolean callOnDispatcher, Observer2<ValueType> observer) {
		observe(key, callOnDispatcher, defaultDispatcher, observer);
	}

	/**
	 * Unkeyed observers are never stored in listenersByKey, so they cannot be removed here; an
	 * unknown or null key simply returns.
	 */
	public void removeObservers(Object key) {
		List<Observer2<ValueType>> observers = listenersByKey.get(key);
		if (observers == null) {
			return;
		}

		allListeners.removeAll(observers);

		observers.clear();
		listenersByKey.remove(key);
	}

	private String formatGroup(List<Observer2<ValueType>> list, String tips) {
		return "{" + tips + ": " + list.size() + "}";
	}

    public static abstract class Observer2<InnerType> {
        private List<Observer2<InnerType>> group;
        private MainThreadPoster dispatcher;

        public void onValueChanged(InnerType oldValue, InnerType newValue) {}

		public void onValueChangedWithFlag(boolean willNotify, InnerType oldValue, InnerType newValue) {}
    }
}
