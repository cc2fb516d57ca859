// Stand-in for rxbus2's RxBus: one process-wide event bus over an RxJava 2 processor; events go to the subscribers of their class.
package com.michaelflisar.rxbus2;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    <T> Flowable<T> observe(Class<T> eventClass) {
        return bus.ofType(eventClass).onBackpressureBuffer();
    }
}
