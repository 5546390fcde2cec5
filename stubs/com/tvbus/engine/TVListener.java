// Stand-in for the TVBus engine's listener interface (com.tvbus.engine.TVListener), written from
// its implementer app.player.TvEventListener. Each callback gets a small JSON object as a String;
// TVCore says which.
package com.tvbus.engine;

public interface TVListener {
    void onInited(String info);

    void onStart(String info);

    void onPrepared(String info);

    void onInfo(String info);

    void onStop(String info);

    void onQuit(String info);
}
