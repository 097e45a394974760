/*
 * Stateless producer for StoreApi's lazy service: invoke builds a StoreApiService from
 * StoreApi.retrofit, so that field must already be assigned.
 */
package com.selsavel.store;

import kotlin.jvm.functions.Function0;

import m4.l_2;

final class StoreApi$service$2 extends l_2 implements Function0<Object> {
    public static final StoreApi$service$2 INSTANCE = new StoreApi$service$2();

    public StoreApi$service$2() {
        super(0);
    }

    @Override
    public final StoreApiService invoke() {
        return StoreApi.retrofit.create(StoreApiService.class);
    }
}
