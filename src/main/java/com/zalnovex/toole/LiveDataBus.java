/*
 * Keeps one shared LiveData per name, created on first request and reused afterwards, so senders
 * and listeners meet by agreeing on a name. Each observer is wrapped in a NewValueObserver. The
 * wrapper compares the version counter kept by BusLiveData with the counter at registration and
 * drops anything older. A table from each observer to its wrapper lets removeObserver find the
 * wrapper that LiveData actually holds.
 */
package com.zalnovex.toole;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件总线：每个名字对应一个LiveData。新注册的观察者只收到注册之后发出的值，
 * 不会收到上一次留下的值（例如退出登录后再次进入主界面不会重复收到logoutBus）。
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * The type serves only the cast: one name always maps to one object, whatever type later
     * callers ask for.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version = 0;
        private final Map<Observer<? super T>, Observer<? super T>> forever = new HashMap<>();

        @Override
        public void setValue(T value) {
            // Counts every value; postValue also ends up here, because LiveData delivers posted
            // values through setValue on the main thread.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = new NewValueObserver<>(this, observer);
            forever.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = new NewValueObserver<>(this, observer);
            forever.put(observer, wrapper);
            super.observeForever(wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<? super T> wrapper = forever.remove(observer);
            // When it removes an observer whose owner is destroyed, LiveData passes the wrapper
            // itself. In that case the table entry is found through the wrapped observer.
            if (wrapper == null && observer instanceof NewValueObserver) {
                forever.remove(((NewValueObserver<?>) observer).observer);
            }
            super.removeObserver(wrapper != null ? wrapper : observer);
        }
    }

    /**
     * Passes on only values set after it was registered.
     */
    private static class NewValueObserver<T> implements Observer<T> {
        private final BusLiveData<?> data;
        private final Observer<? super T> observer;
        private final int startVersion;

        NewValueObserver(BusLiveData<?> data, Observer<? super T> observer) {
            this.data = data;
            this.observer = observer;
            // Captured at registration. If the version is 3 at that moment, the stored value that
            // LiveData replays at once is dropped, and the next setValue, version 4, is passed on.
            this.startVersion = data.version;
        }

        @Override
        public void onChanged(T t) {
            if (data.version > startVersion) {
                observer.onChanged(t);
            }
        }
    }
}
