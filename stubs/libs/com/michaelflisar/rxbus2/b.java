// Stand-in for rxbus2's RxBusBuilder under the name b that some callers use: b.a(cls).a() is the stream of bus events of that class.
package com.michaelflisar.rxbus2;

import io.reactivex.Flowable;

public class b<T> {
    private final Class<T> eventClass;

    private b(Class<T> eventClass) {
        this.eventClass = eventClass;
    }

    public static <T> b<T> a(Class<T> eventClass) {
        return new b<T>(eventClass);
    }

    public Flowable<T> a() {
        return RxBus.get().observe(eventClass);
    }
}
