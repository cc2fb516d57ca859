// Stand-in for rxbus2's RxBusBuilder: the stream of bus events of one class.
package com.michaelflisar.rxbus2;

import io.reactivex.Flowable;

public class RxBusBuilder<T> {
    private final Class<T> eventClass;

    private RxBusBuilder(Class<T> eventClass) {
        this.eventClass = eventClass;
    }

    public static <T> RxBusBuilder<T> create(Class<T> eventClass) {
        return new RxBusBuilder<T>(eventClass);
    }

    public Flowable<T> build() {
        return RxBus.get().observe(eventClass);
    }
}
