/*
 * Contract for a size-aware canvas painter fed positions of type T.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.graphics.Canvas;

public interface Renderer<T> {

    void setSize(int width, int height);

    void setPosition(T position);

    void draw(Canvas canvas);
}
