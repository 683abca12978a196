package com.allenex.microdroid.recyclerview.api;

/**
 * Everything a recycler view needs is set up in this single call.
 */
public interface MicroRecyclerAPI {
    /**
     * In this method set recyclerview with layoutmanager, item decoration and adapter.
     */
    void createRecyclerView();

}
